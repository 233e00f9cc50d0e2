// Stand-in for Play services' obfuscated holder dp, used as image output options (Z: metadata).
package com.google.android.gms.internal.ads;

public class dp {
    public Object Y;
    public Object Z;
}
