// Stand-in for React Native's TimingModule: hands out its context only while the instance is active.
package com.facebook.react.modules.core;

import android.util.Log;
import com.facebook.react.bridge.ReactApplicationContext;

public class TimingModule {
    private final ReactApplicationContext context;

    public TimingModule(ReactApplicationContext context) {
        this.context = context;
    }

    public ReactApplicationContext getReactApplicationContextIfActiveOrWarn() {
        if (context.hasActiveReactInstance()) {
            return context;
        }
        Log.w("ReactNative", "No active instance");
        return null;
    }
}
