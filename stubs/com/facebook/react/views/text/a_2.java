// Stand-in for React Native's text shadow-node properties (obfuscated a_2).
package com.facebook.react.views.text;

import com.facebook.react.uimanager.u_2;
import com.facebook.react.uimanager.v_2;

public interface a_2 {
    boolean c();

    String d();

    String g();

    boolean h();

    v_2 i();

    int k();

    float l();

    u_2 m();

    float n();

    int o();

    int t();

    float u();

    boolean v();

    boolean w();

    int x();

    int y();
}
