package preview;

import android.view.Surface;

import app.function.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One output surface of a GL processor. The consumer given to getSurface() is the one to tell,
 * on the executor given with it, when the surface should be closed (requestClose()); close()
 * marks it closed.
 */
public class PreviewSurfaceProvider {
    public final Surface surface;
    public final AtomicReference<Consumer> closeListener = new AtomicReference<>();
    public Executor executor;
    public boolean closed;

    public PreviewSurfaceProvider(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, Consumer listener) {
        closeListener.set(listener);
        this.executor = executor;
        return surface;
    }

    /** Asks the owner of the surface, through its consumer, to close it (TaskRunner kind 19). */
    public void requestClose() {
        if (executor != null) {
            executor.execute(new app.dispatch.TaskRunner(this, 19, closeListener));
        }
    }

    public void close() {
        closed = true;
    }
}
