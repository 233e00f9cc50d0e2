// Stand-in for the ads SDK's client logger zzm.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    public static void zze(String msg) { Log.e("Ads", msg); }

    public static void zzh(String msg, Throwable t) { Log.e("Ads", msg, t); }

    public static void zzj(String msg) { Log.w("Ads", msg); }
}
