// Stand-in for React Native's ReactDrawerLayoutManager: a view manager the host registers.
package com.facebook.react.views.drawer;

import com.facebook.react.uimanager.ViewManager;

public class ReactDrawerLayoutManager extends ViewManager {
}
