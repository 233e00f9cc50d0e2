// Stand-in for React Native's FrescoBasedReactTextInlineImageViewManager: a view manager the host registers.
package com.facebook.react.views.text.frescosupport;

import com.facebook.react.uimanager.ViewManager;

public class FrescoBasedReactTextInlineImageViewManager extends ViewManager {
}
