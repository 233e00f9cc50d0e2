// Stand-in for React Native's text attributes (obfuscated k_2): font size, line height, letter spacing, text transform.
package com.facebook.react.views.text;

public class k_2 {
    public int fontSize;
    public float lineHeight = Float.NaN;
    public float letterSpacing = Float.NaN;
    public int g;

    public float c() {
        return lineHeight;
    }

    public float d() {
        return letterSpacing;
    }

    public int b() {
        return fontSize;
    }
}
