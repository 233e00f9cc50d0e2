// Stand-in for Google Mobile Ads' AdManagerInterstitialAd: a loaded ad of that format.
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
}
