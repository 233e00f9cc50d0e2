// Stand-in for the ads SDK's service registry zzu.
package com.google.android.gms.ads.internal;

public class zzu {
    private static final zzu INSTANCE = new zzu();

    public static zzu zzi() {
        return INSTANCE;
    }
}
