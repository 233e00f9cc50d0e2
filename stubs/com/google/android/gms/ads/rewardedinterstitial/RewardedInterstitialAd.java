// Stand-in for Google Mobile Ads' RewardedInterstitialAd: a loaded ad of that format.
package com.google.android.gms.ads.rewardedinterstitial;

public class RewardedInterstitialAd {
}
