// Stand-in for the ads SDK's immutable list Hz: a fixed-size list of items.
package com.google.android.gms.internal.ads;

public class Hz {
    public final Object[] X;
    public final int a0;

    public Hz(Object[] items, int size) {
        X = items;
        a0 = size;
    }

    public Object get(int i) {
        if (i < 0 || i >= a0) {
            throw new IndexOutOfBoundsException("index " + i + ", size " + a0);
        }
        return X[i];
    }
}
