package L;

import app.concurrent.Callback;

/** Surface output: h0 completes when it is closed. */
public class r_2 {
    public Callback h0;
}
