// Stand-in for CameraX's StretchedVideoResolutionQuirk: a marker in the quirk list.
package androidx.camera.video.internal.compat.quirk;

import app.bridge.Module;

public final class StretchedVideoResolutionQuirk implements Module {
}
