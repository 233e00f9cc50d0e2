// Stand-in for the ads SDK's sj: the next step of a task chain is the next future.
package com.google.android.gms.internal.ads;

import app.future.CancelableFuture;
import app.tasks.ResultSink;

public class sj {
    public final CancelableFuture next;

    public sj(tj runner, ResultSink sink, CancelableFuture next, int kind) { this.next = next; }

    public CancelableFuture apply(Object previous) { return next; }
}
