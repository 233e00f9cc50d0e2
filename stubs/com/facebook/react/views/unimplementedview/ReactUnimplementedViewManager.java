// Stand-in for React Native's ReactUnimplementedViewManager: a view manager the host registers.
package com.facebook.react.views.unimplementedview;

import com.facebook.react.uimanager.ViewManager;

public class ReactUnimplementedViewManager extends ViewManager {
}
