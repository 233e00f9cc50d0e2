// Stand-in for CameraX's IncorrectJpegMetadataQuirk: a device quirk entry of a quirk list.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk implements app.bridge.Module {
}
