// Stand-in for the ads media player's track info aM: the values it was built from.
package com.google.android.gms.internal.ads;

public final class aM {
    public final int X;
    public final Sk Y;
    public final int Z;
    public final eM a0;
    public final int b0;
    public final boolean c0;
    public final YL d0;

    public aM(int rendererIndex, Sk group, int trackIndex, eM parameters, int support, boolean enabled, YL context) {
        X = rendererIndex;
        Y = group;
        Z = trackIndex;
        a0 = parameters;
        b0 = support;
        c0 = enabled;
        d0 = context;
    }
}
