// Stand-in for the media player's extractor output a0_2: one track output per id.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class a0_2 {
    public final SparseArray<u0_2> tracks = new SparseArray<>();

    public u0_2 g(int id, int type) {
        u0_2 track = tracks.get(id);
        if (track == null) {
            track = new u0_2(type);
            tracks.put(id, track);
        }
        return track;
    }
}
