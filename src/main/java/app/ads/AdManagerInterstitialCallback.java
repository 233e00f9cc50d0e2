/*
 * Adapts the ad manager interstitial load callback to a generic AdLoadCallback: each load outcome
 * is checked for null and then passed unchanged to the delegate given at construction.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import util.Preconditions;

public final class AdManagerInterstitialCallback extends AdManagerInterstitialAdLoadCallback {
    public final AdLoadCallback delegate;

    public AdManagerInterstitialCallback(AdLoadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null error fails this check before the delegate is called.
        Preconditions.checkNotNull("error", loadAdError);
        this.delegate.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Preconditions.checkNotNull("ad", adManagerInterstitialAd);
        this.delegate.onAdLoaded(adManagerInterstitialAd);
    }
}
