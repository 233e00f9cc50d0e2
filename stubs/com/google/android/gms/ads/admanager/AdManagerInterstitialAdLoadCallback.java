// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback: load callback of that format.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
