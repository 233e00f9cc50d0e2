// Stand-in for the ads media player's audio attributes RI: builds the platform attributes once.
package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

public final class RI {
    public final int X;
    public Object Y;

    public RI(int usage) {
        X = usage;
    }

    public RI a() {
        if (Y == null) {
            Y = new AudioAttributes.Builder().setUsage(X).build();
        }
        return this;
    }
}
