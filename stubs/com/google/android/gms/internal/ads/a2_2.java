// Stand-in for the media player's format builder a2_2.
package com.google.android.gms.internal.ads;

import java.util.List;

public class a2_2 {
    public String a;
    public String l;
    public int e;
    public String d;
    public int D = -1;
    public List n;

    public void f(String mimeType) { l = mimeType; }
}
