/*
 * Turns a completed ads initialization into a JavaScript-side result by resolving the stored
 * promise with one map per adapter.
 */
package app.ads;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class InitializationCallback implements OnInitializationCompleteListener {
    public final Promise promise;

    public InitializationCallback(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        WritableArray adapters = Arguments.createArray();
        // An empty status map still resolves the promise, with an empty array.
        for (Map.Entry<String, AdapterStatus> entry : initializationStatus.getAdapterStatusMap().entrySet()) {
            WritableMap adapterInfo = Arguments.createMap();
            adapterInfo.putString("name", entry.getKey());
            // The state is sent as the enum ordinal, so its number depends on the declaration
            // order of the initialization state enum.
            adapterInfo.putInt("state", entry.getValue().getInitializationState().ordinal());
            adapterInfo.putString("description", entry.getValue().getDescription());
            adapters.pushMap(adapterInfo);
        }
        this.promise.resolve(adapters);
    }
}
