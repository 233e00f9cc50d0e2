// Stand-in for React Native's DebuggingOverlayManager: a view manager the host registers.
package com.facebook.react.views.debuggingoverlay;

import com.facebook.react.uimanager.ViewManager;

public class DebuggingOverlayManager extends ViewManager {
}
