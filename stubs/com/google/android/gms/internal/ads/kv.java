// Stand-in for the ads SDK's ad content kv: description (a) and title (b).
package com.google.android.gms.internal.ads;

public class kv {
    public String a;
    public String b;
}
