// Stand-in for React Native's effective text attributes (obfuscated b_2).
package com.facebook.react.views.text;

public interface b_2 {
    float a();

    float s();

    int q();
}
