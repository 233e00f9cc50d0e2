// Stand-in for the ads SDK's rj: the futures of one batch of tasks.
package com.google.android.gms.internal.ads;

import java.util.List;

public class rj {
    public final List a;

    public rj(List a) { this.a = a; }
}
