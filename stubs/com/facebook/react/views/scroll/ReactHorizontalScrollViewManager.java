// Stand-in for React Native's ReactHorizontalScrollViewManager: a view manager the host registers.
package com.facebook.react.views.scroll;

import com.facebook.react.uimanager.ViewManager;

public class ReactHorizontalScrollViewManager extends ViewManager {
}
