// Stand-in for the React Native Google Mobile Ads module: debug menu and ad inspector calls.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Promise;

public class ReactNativeGoogleMobileAdsModule {
    public String debugMenuAdUnit;

    public static void a(ReactNativeGoogleMobileAdsModule module, String adUnit) {
        module.debugMenuAdUnit = adUnit;
    }

    public static void b(ReactNativeGoogleMobileAdsModule module, Promise promise) {
        promise.resolve(null);
    }
}
