package preview;

import android.view.Surface;

import app.function.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One output surface of a GL processor. The consumer given to getSurface() is the one to tell
 * when the surface should be closed; close() marks it closed.
 */
public class PreviewSurfaceProvider {
    public final Surface surface;
    public final AtomicReference<Consumer> closeListener = new AtomicReference<>();
    public boolean closed;

    public PreviewSurfaceProvider(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, Consumer listener) {
        closeListener.set(listener);
        return surface;
    }

    public void close() {
        closed = true;
    }
}
