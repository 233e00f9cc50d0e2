/*
 * Tells whether the calling thread runs the main Looper.
 */
package support;

import android.os.Looper;

public final class MainThread {
    public static boolean isCurrent() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
