// Stand-in for React Native's text shadow node (obfuscated e_2): the prepared text and its options.
package com.facebook.react.views.text;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import com.facebook.react.bridge.ReactContext;
import yoga.MeasureMode;

public class e_2 {
    public static final TextPaint z0 = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public SpannableStringBuilder x0;
    public boolean p0;
    public k_2 X = new k_2();
    public float q0;
    public int e0 = -1;
    public boolean y0;
    public ReactContext themedContext;
    public int reactTag;

    public ReactContext getThemedContext() {
        return themedContext;
    }

    public int getReactTag() {
        return reactTag;
    }

    public static Layout C(e_2 node, SpannableStringBuilder text, float width, MeasureMode widthMode) {
        int layoutWidth = widthMode == MeasureMode.UNDEFINED
                ? (int) Math.ceil(Layout.getDesiredWidth(text, z0)) : (int) width;
        return StaticLayout.Builder.obtain(text, 0, text.length(), z0, Math.max(layoutWidth, 0)).build();
    }
}
