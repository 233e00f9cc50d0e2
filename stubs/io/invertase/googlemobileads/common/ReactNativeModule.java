// Stand-in for the RN ads module base: rejects a JS promise with a code and message.
package io.invertase.googlemobileads.common;

import com.facebook.react.bridge.Promise;

public class ReactNativeModule {
    public static void rejectPromiseWithCodeAndMessage(Promise promise, String code, String message) {
        promise.reject(code, message);
    }
}
