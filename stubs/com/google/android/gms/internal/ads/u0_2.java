// Stand-in for the media player's track output u0_2: its type and its format.
package com.google.android.gms.internal.ads;

public class u0_2 {
    public final int type;
    public I2_2 format;

    public u0_2(int type) { this.type = type; }

    public void b(I2_2 format) { this.format = format; }
}
