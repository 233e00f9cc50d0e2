package L;

import app.concurrent.Callback;

/** Settable future holder: p is its completer. */
public class p_2 {
    public Callback p;
}
