/*
 * Hands out one shared direct executor and a lazily built executor that posts to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.executor.DirectExecutor;
import app.executor.HandlerExecutor;

/** The shared direct executor and the main-thread executor. */
public final class MainExecutor {
    private static final DirectExecutor DIRECT = new DirectExecutor();
    private static HandlerExecutor main;

    public static DirectExecutor direct() {
        return DIRECT;
    }

    /**
     * Synchronized so that concurrent callers share one instance; the executor is rebuilt when the
     * cached one's handler is bound to a looper other than the current main looper.
     */
    public static synchronized HandlerExecutor mainThread() {
        Looper looper = Looper.getMainLooper();
        if (main == null || main.handler.getLooper() != looper) {
            main = new HandlerExecutor(new Handler(looper));
        }
        return main;
    }
}
