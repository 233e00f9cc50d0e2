/*
 * Runs one init attempt: stores the context's application context on the shared initializer and
 * completes the callback, or fails it with the attempt number.
 */
package app.camera;

import android.content.Context;

import app.concurrent.Callback;

import java.util.concurrent.Executor;

/** One camera init attempt: binds the application context and completes the callback. */
public class InitTask implements Runnable {
    final CameraInitializer initializer;
    final Context context;
    final int attempt;
    final Callback callback;

    public InitTask(CameraInitializer initializer, Context context, Executor executor, int attempt, Callback callback, long startMs) {
        this.initializer = initializer;
        this.context = context;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context app = context.getApplicationContext();
        // Fails before touching the initializer, so a failed attempt leaves appContext as it was.
        if (app == null) {
            callback.setException(new IllegalStateException("Init attempt " + attempt + " failed: no application context"));
            return;
        }
        // Assigned before the callback is completed, so work chained on success finds it set.
        initializer.appContext = app;
        callback.set(null);
    }
}
