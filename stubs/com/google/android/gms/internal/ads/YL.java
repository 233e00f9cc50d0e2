// Stand-in for the ads media player's shared track-info context YL: holds the host.
package com.google.android.gms.internal.ads;

public final class YL {
    public final kM X;

    public YL(kM host) {
        X = host;
    }
}
