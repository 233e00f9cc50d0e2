// Stand-in for React Native's shadow node (obfuscated F_2).
package com.facebook.react.uimanager;

public class F_2 {
}
