// Stand-in for the ads SDK's overlay launcher zzn: records the overlays it was asked to show.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class zzn {
    public static final List<AdOverlayInfoParcel> shown = Collections.synchronizedList(new ArrayList<AdOverlayInfoParcel>());

    public static void zza(Context context, AdOverlayInfoParcel info, boolean newTask) {
        shown.add(info);
    }
}
