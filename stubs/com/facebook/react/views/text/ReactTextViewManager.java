// Stand-in for React Native's ReactTextViewManager: a view manager the host registers.
package com.facebook.react.views.text;

import com.facebook.react.uimanager.ViewManager;

public class ReactTextViewManager extends ViewManager {
}
