// Stand-in for React Native's ReactModalHostManager: a view manager the host registers.
package com.facebook.react.views.modal;

import com.facebook.react.uimanager.ViewManager;

public class ReactModalHostManager extends ViewManager {
}
