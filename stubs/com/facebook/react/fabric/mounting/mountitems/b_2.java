// Stand-in for React Native's obfuscated retryable mount item b_2; a counts its retries.
package com.facebook.react.fabric.mounting.mountitems;

public abstract class b_2 implements MountItem {
    public int a;
}
