/*
 * Mutable holder for two CameraSetting values, with no checks.
 */
package app.camera;

import app.bridge.CameraSetting;

public final class ConfigPair {

	public CameraSetting first;
	public CameraSetting second;

}
