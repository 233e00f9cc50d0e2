// Stand-in for the ads SDK's sl: a listener paired with its executor.
package com.google.android.gms.internal.ads;

public class sl {
    public final Mj listener;
    public final Mf executor;

    public sl(Mj listener, Mf executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
