package app.core;

import android.os.Looper;

public final class ThreadChecks {
    /** Throws unless called on the main thread. */
    public static void verify() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
