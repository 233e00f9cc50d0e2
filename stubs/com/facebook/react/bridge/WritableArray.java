// Stand-in for React Native's WritableArray: a list that really stores what is pushed.
package com.facebook.react.bridge;

public class WritableArray extends ReadableArray {
    public void pushMap(WritableMap map) { items.add(map); }
}
