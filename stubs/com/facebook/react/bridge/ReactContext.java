// Stand-in for React Native's ReactContext: the Android context a React instance runs in.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.HashMap;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    private final HashMap<Class<?>, Object> jsModules = new HashMap<>();
    public boolean active;

    public void registerJSModule(Class<?> type, Object module) {
        jsModules.put(type, module);
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(jsModules.get(type));
    }

    public boolean hasActiveReactInstance() {
        return active;
    }

    // The native modules queue is the calling thread here.
    public void runOnNativeModulesQueueThread(Runnable runnable) {
        runnable.run();
    }
}
