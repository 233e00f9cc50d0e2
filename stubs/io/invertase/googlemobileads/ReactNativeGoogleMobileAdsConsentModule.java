// Stand-in for the RN Google Mobile Ads consent module: resolves with the consent status.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public class ReactNativeGoogleMobileAdsConsentModule {
    public int consentStatus;

    public static void g(ReactNativeGoogleMobileAdsConsentModule module, Promise promise) {
        WritableMap info = Arguments.createMap();
        info.putInt("status", module.consentStatus);
        promise.resolve(info);
    }
}
