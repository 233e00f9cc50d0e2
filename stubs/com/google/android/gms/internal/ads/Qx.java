// Stand-in for a Play services ads holder (obfuscated Qx).
package com.google.android.gms.internal.ads;

public final class Qx {
    public Object Y;
    public Object Z;
}
