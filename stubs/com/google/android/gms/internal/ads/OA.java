// Stand-in for the ads SDK's future callback OA.
package com.google.android.gms.internal.ads;

public interface OA {
    void zzb(Object result);

    void zza(Throwable error);
}
