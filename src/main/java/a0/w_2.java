package a0;

/** Kind 1 tells the callback that the encoder stopped. */
public class w_2 implements Runnable {
    public final m_2 callback;

    public w_2(m_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a();
    }
}
