// Stand-in for the ads media player's spatializer listener fM: counts state changes on the host.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public final class fM implements Spatializer.OnSpatializerStateChangedListener {
    private final kM host;

    public fM(kM host) {
        this.host = host;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        host.X++;
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        host.X++;
    }
}
