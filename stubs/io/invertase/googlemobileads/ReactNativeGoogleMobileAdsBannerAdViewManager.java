// Stand-in for the RN ads banner view manager: keeps each event it sends to JS.
package io.invertase.googlemobileads;

import app.ads.AdViewContainer;

import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

public class ReactNativeGoogleMobileAdsBannerAdViewManager {
    public final List<Object[]> sentEvents = new ArrayList<>();

    public static void a(ReactNativeGoogleMobileAdsBannerAdViewManager manager, AdViewContainer view, String name, WritableMap payload) {
        manager.sentEvents.add(new Object[] {view, name, payload});
    }
}
