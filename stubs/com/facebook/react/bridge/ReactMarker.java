// Stand-in for React Native's ReactMarker: records the markers logged, in order.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReactMarker {
    public static final List<String> logged = Collections.synchronizedList(new ArrayList<String>());

    public static void logMarker(ReactMarkerConstants name) { logMarker(name, null); }

    public static void logMarker(ReactMarkerConstants name, String tag) {
        logged.add(tag == null ? name.name() : name + ":" + tag);
    }
}
