// Stand-in for React Native's ReactRawTextManager: a view manager the host registers.
package com.facebook.react.views.text;

import com.facebook.react.uimanager.ViewManager;

public class ReactRawTextManager extends ViewManager {
}
