// Stand-in for the ads SDK's array-backed list rz: built over the first count slots.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class rz extends Hz {
    private rz(Object[] items, int size) {
        super(items, size);
    }

    public static Hz n(int count, Object[] items) {
        return new rz(Arrays.copyOf(items, count), count);
    }
}
