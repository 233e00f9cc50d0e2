package futures;

import app.concurrent.Callback;

/** A future in a chain, completed through the completer attached to it once. */
public class ChainedFuture {
    public Callback completer;
}
