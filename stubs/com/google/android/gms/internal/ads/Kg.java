// Stand-in for the ads SDK's HTTP stack Kg: a delegate stack with the network config.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Kg implements CF {
    public final Context context;
    public final CF delegate;
    public final String userAgent;
    public final int timeout;
    public final Ng config;
    public final ds factory;

    public Kg(Context context, CF delegate, String userAgent, int timeout, Ng config, ds factory) {
        this.context = context;
        this.delegate = delegate;
        this.userAgent = userAgent;
        this.timeout = timeout;
        this.config = config;
        this.factory = factory;
    }
}
