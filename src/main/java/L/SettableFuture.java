package L;

import app.concurrent.Callback;

/** Settable future holder: p is its completer. */
public class SettableFuture {
    public Callback completer;
}
