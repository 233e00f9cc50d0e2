package s;

import app.concurrent.Callback;

/** Capture callback that completes c when the result of its request arrives. */
public class RequestCompleteListener extends B.o_2 {
    public Callback c;

    @Override
    public void b(int id, B.v_2 result) {
        c.set(null);
    }
}
