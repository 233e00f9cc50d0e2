// Stand-in for the ads SDK's targeting info zzw: orientation code zza.
package com.google.android.gms.ads.internal.client;

public class zzw {
    public int zza;
}
