// Stand-in for the ads SDK's g0_2: tells the sink that a task chain ended.
package com.google.android.gms.internal.ads;

import app.tasks.ResultSink;

public class g0_2 {
    public final ResultSink sink;

    public g0_2(tj runner, ResultSink sink, int kind, boolean unused) { this.sink = sink; }

    public void a(Throwable error) { sink.deliver(error); }
}
