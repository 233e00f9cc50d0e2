// Stand-in for the ads media player's format I2_2: MIME type, channel count and sample rate.
package com.google.android.gms.internal.ads;

public class I2_2 {
    public String m;
    public int z = -1;
    public int A = -1;
    public String a;
    public int e;
    public String d;
    public int E = -1;
    public java.util.List o;

    public I2_2() {
    }

    public I2_2(a2_2 b) {
        a = b.a;
        m = b.l;
        e = b.e;
        d = b.d;
        E = b.D;
        o = b.n;
    }
}
