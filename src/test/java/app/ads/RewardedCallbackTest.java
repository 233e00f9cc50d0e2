/*
 * Checks that the rewarded, ad-manager interstitial and rewarded-interstitial load callbacks each
 * pass their loaded ad to one shared AdLoadCallback, and that a load error passes through the same
 * way.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.ads.*;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import java.util.*;
import org.junit.Test;

public class RewardedCallbackTest {
    @Test public void eachFormatForwardsItsAdOrError() {
        List<Object> got = new ArrayList<>();
        // Records every ad and error in arrival order, so a single list comparison checks all four
        // forwards and their sequence.
        AdLoadCallback d = new AdLoadCallback() {
            public void onAdLoaded(Object ad) { got.add(ad); }
            public void onAdFailedToLoad(LoadAdError e) { got.add(e); }
        };
        RewardedAd r = new RewardedAd();
        AdManagerInterstitialAd a = new AdManagerInterstitialAd();
        RewardedInterstitialAd ri = new RewardedInterstitialAd();
        LoadAdError e = new LoadAdError();
        new RewardedCallback(d).onAdLoaded(r);
        new AdManagerInterstitialCallback(d).onAdLoaded(a);
        new RewardedInterstitialCallback(d).onAdLoaded(ri);
        new RewardedCallback(d).onAdFailedToLoad(e);
        assertEquals(List.of(r, a, ri, e), got);
        // A null ad must throw NullPointerException from the rewarded callback.
        assertThrows(NullPointerException.class, () -> new RewardedCallback(d).onAdLoaded(null));
    }
}
