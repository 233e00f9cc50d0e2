package a0;

/** Kind 1 tells the callback that the encoder stopped. */
public class StoppedNotifier implements Runnable {
    public final EncoderCallback callback;

    public StoppedNotifier(EncoderCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStopped();
    }
}
