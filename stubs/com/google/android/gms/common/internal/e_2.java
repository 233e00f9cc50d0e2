// Stand-in for a Play services callback interface (obfuscated e_2): one no-argument hook.
package com.google.android.gms.common.internal;

public interface e_2 {
    void h();
}
