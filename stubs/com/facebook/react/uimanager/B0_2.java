// Stand-in for React Native's obfuscated B0_2: the view manager registry (by name in X).
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public class B0_2 {
    public final Map<String, ViewManager> X = new HashMap<>();
}
