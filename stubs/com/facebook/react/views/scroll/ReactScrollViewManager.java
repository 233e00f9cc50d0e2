// Stand-in for React Native's ReactScrollViewManager: a view manager the host registers.
package com.facebook.react.views.scroll;

import com.facebook.react.uimanager.ViewManager;

public class ReactScrollViewManager extends ViewManager {
}
