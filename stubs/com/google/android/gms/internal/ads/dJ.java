// Stand-in for a Play services ads holder (obfuscated dJ).
package com.google.android.gms.internal.ads;

public final class dJ {
    public Object Z;
}
