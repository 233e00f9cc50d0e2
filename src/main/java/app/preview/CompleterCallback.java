package app.preview;

import app.concurrent.Callback;
import app.function.Consumer;

/** Kind 4: completes the callback with the surface result it hears. */
public class CompleterCallback implements Consumer {
    public final Callback callback;

    public CompleterCallback(int kind, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        callback.set(result);
    }
}
