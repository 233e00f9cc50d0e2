// Stand-in for the ads SDK's ad info hv.
package com.google.android.gms.internal.ads;

public class hv {
    public boolean O;
    public int Q;
    public String B;
    public kv s;
    public boolean i0;
}
