package B4;

import android.os.Looper;

public final class D0_2 {
    /** True on the main thread. */
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
