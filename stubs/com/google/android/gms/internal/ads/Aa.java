// Stand-in for the ads SDK's video controller Aa: mute flag (b), volume and JS readiness.
package com.google.android.gms.internal.ads;

public class Aa {
    public boolean b;
    public float volume;
    public Boolean jsReady;

    public boolean c(boolean unknown) {
        return jsReady == null ? unknown : jsReady;
    }

    public float a() {
        return volume;
    }
}
