package L;

import app.concurrent.Callback;

/** Surface output: closeCompleter completes when it is closed. */
public class SurfaceOutput {
    public Callback closeCompleter;
}
