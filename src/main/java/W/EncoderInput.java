package W;

import java.util.concurrent.Executor;

/** Encoder input: setStateCallback registers its state callback and the executor to call it on. */
public class EncoderInput {
    public T.InputStateCallback callback;
    public Executor executor;

    public synchronized void setStateCallback(T.InputStateCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
