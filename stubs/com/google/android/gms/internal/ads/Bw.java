// Stand-in for Play services' obfuscated string helper Bw.
package com.google.android.gms.internal.ads;

public final class Bw {
    public static String e(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String f(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String d(int value, String prefix) {
        return prefix + value;
    }
}
