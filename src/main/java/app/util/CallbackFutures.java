package app.util;

import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.concurrent.Resolver;

public final class CallbackFutures {
    /** Builds a future and lets the resolver complete it; a throwing resolver fails it. */
    public static CompleterFuture from(Resolver resolver) {
        CompleterFuture future = new CompleterFuture();
        Callback callback = new Callback(future);
        try {
            future.tag = resolver.attach(callback);
        } catch (Exception e) {
            callback.setException(e);
        }
        return future;
    }
}
