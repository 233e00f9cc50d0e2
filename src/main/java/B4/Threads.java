package B4;

import android.os.Looper;

public final class Threads {
    /** True on the main thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
