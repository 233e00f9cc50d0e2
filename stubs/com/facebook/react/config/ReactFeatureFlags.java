// Stand-in for React Native's ReactFeatureFlags: the flags the code reads.
package com.facebook.react.config;

public class ReactFeatureFlags {
    public static boolean enableViewRecycling;
}
