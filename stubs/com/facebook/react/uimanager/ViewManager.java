// Stand-in for React Native's ViewManager: keeps recyclable views per surface.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewManager {
    public final Map<Integer, List<View>> recyclableViews = new HashMap<>();

    public void onSurfaceStopped(int surfaceId) {
        recyclableViews.remove(surfaceId);
    }
}
