// Stand-in for the ads SDK's PA: on completion, passes the future's error (or null) on.
package com.google.android.gms.internal.ads;

import app.future.CancelableFuture;

import java.util.concurrent.ExecutionException;

public class PA implements Runnable {
    public final CancelableFuture future;
    public final g0_2 completion;

    public PA(CancelableFuture future, int kind, g0_2 completion) {
        this.future = future;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            future.get();
            completion.a(null);
        } catch (ExecutionException e) {
            completion.a(e.getCause());
        } catch (Exception e) {
            completion.a(e);
        }
    }
}
