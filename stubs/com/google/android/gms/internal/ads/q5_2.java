// Stand-in for the ads SDK's q5_2: the loaded-ad callback bound to a listener.
package com.google.android.gms.internal.ads;

public class q5_2 {
    public final kc listener;

    public q5_2(int kind, kc listener) { this.listener = listener; }
}
