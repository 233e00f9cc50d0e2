// Stand-in for Play services' obfuscated pair holder Ul: two public slots.
package com.google.android.gms.internal.ads;

public class Ul {
    public Object Y;
    public Object Z;

    public Ul(Object y, Object z) {
        Y = y;
        Z = z;
    }
}
