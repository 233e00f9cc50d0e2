// Stand-in for React Native's ReactTextInputManager: a view manager the host registers.
package com.facebook.react.views.textinput;

import com.facebook.react.uimanager.ViewManager;

public class ReactTextInputManager extends ViewManager {
}
