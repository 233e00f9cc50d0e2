// Stand-in for the ads media player's track group Sk: the track count.
package com.google.android.gms.internal.ads;

public class Sk {
    public final int a;

    public Sk(int trackCount) {
        a = trackCount;
    }
}
