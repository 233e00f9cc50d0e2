// Stand-in for Google Mobile Ads' RewardedAd: a loaded ad of that format.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
