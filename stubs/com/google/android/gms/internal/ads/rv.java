// Stand-in for the ads SDK's request data rv: targeting (j) and ad unit (f).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzw;

public class rv {
    public zzw j;
    public String f;
}
