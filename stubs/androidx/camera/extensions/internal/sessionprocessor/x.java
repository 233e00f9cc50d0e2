// Stand-in for CameraX extensions' obfuscated session processor x: type only.
package androidx.camera.extensions.internal.sessionprocessor;

public class x {
}
