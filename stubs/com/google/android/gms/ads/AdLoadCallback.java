// Stand-in for Google Mobile Ads' AdLoadCallback, raw (non-generic): load result hooks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
