package common;

import android.os.Looper;

public final class ThreadAssertions {
    private ThreadAssertions() {}

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
