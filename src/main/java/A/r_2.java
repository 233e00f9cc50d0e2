package A;

import app.concurrent.Callback;

import com.google.android.gms.internal.ads.Ul;

import java.util.concurrent.Callable;

/** Ad fetch step: runs the fetch held in Y of the Ul and completes the callback with its result or failure. */
public class r_2 implements Runnable {
    public final Ul ul;
    public final int kind;
    public final Callback callback;

    public r_2(Ul ul, int kind, Callback callback) {
        this.ul = ul;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.set(((Callable) ul.Y).call());
        } catch (Exception e) {
            callback.setException(e);
        }
    }
}
