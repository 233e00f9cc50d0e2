/*
 * Throws IllegalStateException unless the calling thread's looper is the main looper.
 */
package common;

import android.os.Looper;

public final class ThreadAssertions {
    public static void checkMainThread() {
        // A thread with no looper has a null myLooper, so it fails this check too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
