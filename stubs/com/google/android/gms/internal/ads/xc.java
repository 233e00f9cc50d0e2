// Stand-in for the ads SDK's mediation adapter wrapper xc: the adapter and its native mapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class xc {
    public Object X;
    public UnifiedNativeAdMapper d0;

    public xc(Object adapter) { X = adapter; }
}
