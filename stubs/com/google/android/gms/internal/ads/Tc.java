// Stand-in for the ads SDK's Tc: the banner-ad callback bound to a listener.
package com.google.android.gms.internal.ads;

public class Tc {
    public final kc listener;

    public Tc(kc listener, int kind) { this.listener = listener; }
}
