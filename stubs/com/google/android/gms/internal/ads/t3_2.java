// Stand-in for the media player's track id generator t3_2: track id Z and format id b0.
package com.google.android.gms.internal.ads;

public class t3_2 {
    private final String prefix;
    private final int first, step;
    public int Z = Integer.MIN_VALUE;
    public Object b0;

    public t3_2(String prefix, int first, int step) {
        this.prefix = prefix;
        this.first = first;
        this.step = step;
    }

    public void c() {
        Z = Z == Integer.MIN_VALUE ? first : Z + step;
        b0 = prefix + Z;
    }

    public void d() {
        if (Z == Integer.MIN_VALUE) throw new IllegalStateException("No id yet");
    }
}
