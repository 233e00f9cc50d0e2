// Stand-in for React Native's text shadow node base (obfuscated c): its text properties.
package com.facebook.react.views.text;

import com.facebook.react.uimanager.u_2;
import com.facebook.react.uimanager.v_2;

public class c {
    public boolean Y, a0, m0, n0;
    public int Z, b0, l0, r0, s0;
    public float i0, j0, k0;
    public u_2 c0;
    public v_2 d0;
    public String t0, u0;
}
