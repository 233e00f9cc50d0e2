package L;

import app.concurrent.Callback;

/** Surface output: h0 completes when it is closed. */
public class SurfaceOutput {
    public Callback closeCompleter;
}
