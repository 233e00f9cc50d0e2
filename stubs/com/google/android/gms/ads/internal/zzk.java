// Stand-in for the ads SDK's overlay video config zzk: holds its eight values.
package com.google.android.gms.ads.internal;

public class zzk {
    public final boolean jsReady, customControls, muted, fullScreen, immersive, skippable;
    public final float volume;
    public final int orientation;

    public zzk(boolean jsReady, boolean customControls, boolean muted, float volume, int orientation,
            boolean fullScreen, boolean immersive, boolean skippable) {
        this.jsReady = jsReady;
        this.customControls = customControls;
        this.muted = muted;
        this.volume = volume;
        this.orientation = orientation;
        this.fullScreen = fullScreen;
        this.immersive = immersive;
        this.skippable = skippable;
    }
}
