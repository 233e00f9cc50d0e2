// Stand-in for React Native's JSBundleLoader: source of the JS bundle.
package com.facebook.react.bridge;

public class JSBundleLoader {
}
