// Stand-in for React Native's ReactMarkerConstants: performance marker names.
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    CHANGE_THREAD_PRIORITY, REACT_CONTEXT_THREAD_END, VM_INIT, PRE_SETUP_REACT_CONTEXT_START
}
