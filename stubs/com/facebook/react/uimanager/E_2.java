// Stand-in for React Native's pixel utility (obfuscated E_2): dp to px.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public final class E_2 {
    public static float F(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
