// Stand-in for React Native's obfuscated IllegalViewOperationException f.
package com.facebook.react.uimanager;

public class f extends RuntimeException {
    public f(String message) {
        super(message);
    }
}
