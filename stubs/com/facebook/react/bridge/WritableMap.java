// Stand-in for React Native's WritableMap: a map that really stores what is put.
package com.facebook.react.bridge;

public class WritableMap extends ReadableMap {
    public void putString(String key, String value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public void putArray(String key, WritableArray value) { values.put(key, value); }
}
