// Stand-in for the ads SDK's task f: kind 24 completes a sink, kind 23 releases a runner.
package com.google.android.gms.internal.ads;

import app.tasks.ResultSink;

public class f implements Runnable {
    public final int kind;
    public final Object target;

    public f(int kind, ResultSink sink) { this.kind = kind; this.target = sink; }

    public f(int kind, tj runner) { this.kind = kind; this.target = runner; }

    @Override
    public void run() {
        if (kind == 23) {
            ((tj) target).released = true;
        } else {
            ((ResultSink) target).deliver(null);
        }
    }
}
