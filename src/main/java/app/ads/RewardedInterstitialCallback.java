/*
 * Bridges rewarded interstitial load results to the generic AdLoadCallback held in delegate,
 * checking each error or ad for null before forwarding it.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import util.Preconditions;

public final class RewardedInterstitialCallback extends RewardedInterstitialAdLoadCallback {
    public final AdLoadCallback delegate;

    public RewardedInterstitialCallback(AdLoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Preconditions.checkNotNull("error", loadAdError);
        // The delegate receives the error unchanged.
        this.delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Preconditions.checkNotNull("ad", rewardedInterstitialAd);
        this.delegate.onAdLoaded(rewardedInterstitialAd);
    }
}
