package d0;

import app.bridge.CallbackDispatcher;
import app.concurrent.Callback;
import app.future.CancelableFuture;
import app.util.CallbackFutures;

import java.util.concurrent.atomic.AtomicReference;

/** Texture-view implementation: k holds the completer waiting for the next frame. */
public class t_2 {
    public final AtomicReference<Callback> k = new AtomicReference<>();

    /** A future that completes on the next frame update. */
    public CancelableFuture g() {
        return CallbackFutures.from(new CallbackDispatcher(13, this));
    }

    public void onFrameUpdate() {
        Callback waiting = k.getAndSet(null);
        if (waiting != null) {
            waiting.set(null);
        }
    }
}
