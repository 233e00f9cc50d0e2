// Stand-in for CameraX's DeactivateEncoderSurfaceBeforeStopEncoderQuirk: a device quirk marker.
package androidx.camera.video.internal.compat.quirk;

public class DeactivateEncoderSurfaceBeforeStopEncoderQuirk {
}
