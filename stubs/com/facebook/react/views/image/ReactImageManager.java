// Stand-in for React Native's ReactImageManager: a view manager the host registers.
package com.facebook.react.views.image;

import com.facebook.react.uimanager.ViewManager;

public class ReactImageManager extends ViewManager {
}
