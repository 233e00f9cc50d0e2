package L;

import app.concurrent.Callback;

/** Settable future holder with its completer. */
public class SettableFuture {
    public Callback completer;
}
