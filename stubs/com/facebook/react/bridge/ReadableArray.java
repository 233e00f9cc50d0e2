// Stand-in for React Native's ReadableArray: an indexed value list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class ReadableArray {
    public final ArrayList<Object> items = new ArrayList<>();

    public int size() { return items.size(); }

    public ReadableMap getMap(int i) { return (ReadableMap) items.get(i); }
}
