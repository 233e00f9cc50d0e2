// Stand-in for the ads SDK's future helpers Ly: catching (I) and chaining (Q).
package com.google.android.gms.internal.ads;

import app.concurrent.Callback;
import app.future.CancelableFuture;
import app.futures.FutureCallback;
import app.futures.Futures;
import app.util.CallbackFutures;
import app.util.MainExecutor;

import java.util.concurrent.Executor;

public final class Ly {
    public static Object T(Of provider) {
        if (provider == null) throw new NullPointerException("provider");
        return provider;
    }

    public static CancelableFuture I(CancelableFuture source, Class type, ab fallback, Executor executor) {
        return CallbackFutures.from(c -> {
            Futures.addCallback(source, new Forward(c) {
                @Override
                public void onFailure(Throwable error) {
                    if (type.isInstance(error)) {
                        // A fallback that throws is not caught here, whereas Guava's
                        // Futures.catching, which this method mirrors, fails the returned future
                        // with that exception.
                        c.set(fallback.apply(error));
                    } else {
                        c.setException(error);
                    }
                }
            }, executor);
            return "catching";
        });
    }

    public static CancelableFuture Q(CancelableFuture source, sj step, Executor executor) {
        return CallbackFutures.from(c -> {
            Futures.addCallback(source, new Forward(c) {
                @Override
                public void onSuccess(Object result) {
                    Futures.addCallback(step.apply(result), new Forward(c), MainExecutor.direct());
                }
            }, executor);
            return "transformAsync";
        });
    }

    private static class Forward implements FutureCallback {
        final Callback c;

        Forward(Callback c) { this.c = c; }

        @Override
        public void onSuccess(Object result) { c.set(result); }

        @Override
        public void onFailure(Throwable error) { c.setException(error); }
    }
}
