// Stand-in for the ads SDK's list-builder sizing kz: grown capacity.
package com.google.android.gms.internal.ads;

public final class kz {
    public static int d(int length, int needed) {
        return Math.max(needed, length + (length >> 1) + 1);
    }
}
