// Stand-in for React Native's ReactViewManager: a view manager the host registers.
package com.facebook.react.views.view;

import com.facebook.react.uimanager.ViewManager;

public class ReactViewManager extends ViewManager {
}
