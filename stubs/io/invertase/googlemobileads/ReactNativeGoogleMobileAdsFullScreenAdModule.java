// Stand-in for the RN Google Mobile Ads full-screen ad module: keeps the events it sends to JS.
package io.invertase.googlemobileads;

import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

public class ReactNativeGoogleMobileAdsFullScreenAdModule {
    public final List<Object[]> sentEvents = new ArrayList<>();

    public void sendAdEvent(String type, int requestId, String adUnitId, WritableMap error, WritableMap data) {
        sentEvents.add(new Object[] {type, requestId, adUnitId, error, data});
    }
}
