// Stand-in for the ads SDK's ab: reports a failed step to the sink and lets the chain go on.
package com.google.android.gms.internal.ads;

import app.tasks.ResultSink;

public class ab {
    public final ResultSink sink;

    public ab(int kind, ResultSink sink) { this.sink = sink; }

    public Object apply(Throwable error) {
        sink.deliver(error);
        return null;
    }
}
