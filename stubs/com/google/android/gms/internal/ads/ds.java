// Stand-in for the ads SDK's request factory ds.
package com.google.android.gms.internal.ads;

public class ds {
    public final Ng config;

    public ds(int kind, Ng config) {
        this.config = config;
    }
}
