// Stand-in for the ads media player's track-info factory hM: one entry per track of a group.
package com.google.android.gms.internal.ads;

public interface hM {
    Hz e(int rendererIndex, Sk group, int[] support);
}
