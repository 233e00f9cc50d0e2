// Stand-in for Play services' obfuscated if_: also the emoji metadata repo (typeface + metadata).
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class if_ {
    public Typeface typeface;
    public ByteBuffer metadata;

    public if_(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public int X = -1;
    public int Y = -1;
    public int Z = -1;
    public int a0 = -1;

    public if_() {
    }

    public Object b() {
        if (X == -1 || Y == -1 || Z == -1 || a0 == -1) throw new IllegalStateException("Missing audio settings: " + X + "," + Y + "," + Z + "," + a0);
        return new audio.AudioSettings(X, Y, Z, a0);
    }
}
