// Stand-in for the ads SDK's app-open component Lh: a service future whose J supplies the overlay.
package com.google.android.gms.internal.ads;

public class Lh extends Of implements Di {
    public Di J;

    public Object zzb() {
        return J.zzb();
    }
}
