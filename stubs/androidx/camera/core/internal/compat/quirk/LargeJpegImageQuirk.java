// Stand-in for CameraX's LargeJpegImageQuirk: devices whose JPEGs carry padding after the image end.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    /** Upper-cased Samsung models. */
    public static final Set<String> a = new HashSet<>();
    /** Upper-cased models of other brands. */
    public static final Set<String> b = new HashSet<>();

    public static boolean d() {
        return b.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
