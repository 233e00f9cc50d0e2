// Stand-in for the ads SDK's AdOverlayInfoParcel: holds what the overlay is opened with.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.mk;

/**
 * Only keeps its constructor arguments in fields; unlike the ads SDK's AdOverlayInfoParcel, which
 * is a Parcelable, this stub cannot be written to a Parcel.
 */
public class AdOverlayInfoParcel {
    public final Object clientListener, overlayListener;
    public final Ml overlay;
    public final Vg webView;
    public final int orientation;
    public final VersionInfoParcel version;
    public final String url, title, description, adUnit;
    public final zzk videoConfig;
    public final mk listener;
    public final Eq splash;

    public AdOverlayInfoParcel(Object clientListener, Ml overlay, Object overlayListener, Vg webView, int orientation,
            VersionInfoParcel version, String url, zzk videoConfig, String title, String description, String adUnit,
            mk listener, Eq splash) {
        this.clientListener = clientListener;
        this.overlay = overlay;
        this.overlayListener = overlayListener;
        this.webView = webView;
        this.orientation = orientation;
        this.version = version;
        this.url = url;
        this.videoConfig = videoConfig;
        this.title = title;
        this.description = description;
        this.adUnit = adUnit;
        this.listener = listener;
        this.splash = splash;
    }
}
