// Stand-in for React Native's LifecycleState: host lifecycle phases.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, RESUMED
}
