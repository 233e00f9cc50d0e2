package B4;

import android.os.Looper;

public final class Threads {
    /** True on the main thread. */
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
