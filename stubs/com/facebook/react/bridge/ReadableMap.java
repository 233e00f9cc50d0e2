// Stand-in for React Native's ReadableMap: a string-keyed value map.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public class ReadableMap {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
}
