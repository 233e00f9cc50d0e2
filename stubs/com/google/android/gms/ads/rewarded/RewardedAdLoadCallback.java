// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: load callback of that format.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
