package support;

import android.os.Looper;

public final class MainThread {
    private MainThread() {}

    public static boolean isCurrent() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
