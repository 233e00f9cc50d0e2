// Stand-in for Play services' obfuscated ad view host Xg: remembers the view it was handed.
package com.google.android.gms.internal.ads;

import android.view.View;

public class Xg {
    public View view;
    public df payload;
    public int flags;

    public void U(View view, df payload, int flags) {
        this.view = view;
        this.payload = payload;
        this.flags = flags;
    }
}
