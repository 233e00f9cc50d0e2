package app.bridge2;

import com.facebook.react.bridge.ReactApplicationContext;

/** Told once a React context has been set up and the host resumed. */
public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactApplicationContext context);
}
