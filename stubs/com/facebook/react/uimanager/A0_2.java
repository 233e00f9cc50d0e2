// Stand-in for React Native's obfuscated A0_2: a deferred step chosen by kind.
package com.facebook.react.uimanager;

import control.CameraControlState;

public final class A0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public A0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((CameraControlState) target).onRefreshed();
        }
    }
}
