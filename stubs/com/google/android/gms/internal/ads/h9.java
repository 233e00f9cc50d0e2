// Stand-in for the ads SDK's native ad signal source h9.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface h9 {
    void r(MotionEvent event);

    JSONObject zzb();

    void zzc();

    JSONObject zza_5();
}
