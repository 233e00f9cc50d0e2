package app.camera;

import android.content.Context;

import java.util.concurrent.Executor;

/** Camera initialisation state; the init work runs on executor. */
public class CameraInitializer {
    public final Executor executor;
    public Context appContext;

    public CameraInitializer(Executor executor) {
        this.executor = executor;
    }
}
