/*
 * Forwards rewarded ad load results to a generic AdLoadCallback, checking each argument for null
 * before passing it on.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import util.Preconditions;

public final class RewardedCallback extends RewardedAdLoadCallback {
    public final AdLoadCallback delegate;

    public RewardedCallback(AdLoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Preconditions.checkNotNull("error", loadAdError);
        this.delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Preconditions.checkNotNull("ad", rewardedAd);
        this.delegate.onAdLoaded(rewardedAd);
    }
}
