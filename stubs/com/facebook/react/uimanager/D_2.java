// Stand-in for React Native's obfuscated root-view marker D_2.
package com.facebook.react.uimanager;

public interface D_2 {
}
