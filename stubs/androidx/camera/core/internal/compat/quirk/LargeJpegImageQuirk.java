// Stand-in for CameraX's LargeJpegImageQuirk: devices whose JPEGs carry padding after the image end.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();
    public static final Set<String> b = new HashSet<>();

    public static boolean d() {
        return b.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
