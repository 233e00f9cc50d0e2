/*
 * A listener with no overrides, so every callback keeps ListenerBase's behavior.
 */
package app.dispatch;

import app.bridge.ListenerBase;

public final class NoopCallback extends ListenerBase {
}
