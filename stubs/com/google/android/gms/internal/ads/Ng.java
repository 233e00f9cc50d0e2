// Stand-in for the ads SDK's network config Ng: context, user agent and timeout.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Ng {
    public Context X;
    public String k0;
    public int l0;
}
