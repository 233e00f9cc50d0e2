// Stand-in for the media player's assertions S_2.
package com.google.android.gms.internal.ads;

public final class S_2 {
    public static void W(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
