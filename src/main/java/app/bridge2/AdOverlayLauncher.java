/*
 * Launches an ad overlay through Pl.g and also carries state for unrelated uses, so each
 * constructor fills only some fields and each method casts them back to the types its matching
 * constructor stored. g draws on the eight-argument constructor: it reads the Aa controller when
 * fabric is set, resolves an orientation, builds an AdOverlayInfoParcel and passes it to zzn.zza.
 * openAssetStream and postEvent belong to the asset constructor, and createView belongs to the
 * activity constructors.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.Aa;
import com.google.android.gms.internal.ads.Di;
import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.Lh;
import com.google.android.gms.internal.ads.Ly;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.Of;
import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.rv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profile.DiagnosticsCallback;
import profile.ProfileVersions;
import profile.ResultRunnable;
import support.ActivityHelper;
import v4.AppHost;

/**
 * Opens the app-open ad overlay; the other constructors hold activity or asset-profile state.
 */
public class AdOverlayLauncher implements Pl {
    /**
     * The DiagnosticsCallback from the asset constructor or the Of from the eight-argument one;
     * the activity constructors leave it null.
     */
    public Object loader;
    /**
     * Set only by the eight-argument constructor; it gates the controller reads in g and is passed
     * on by createView.
     */
    public boolean fabric;
    /**
     * Null for the activity constructors and for API levels without profile data, the profile
     * bytes in the asset constructor, and an hv in the eight-argument constructor, which g reads.
     */
    public final Object adInfo;
    public final Object adContainer;
    /**
     * An Activity, an Executor or a VersionInfoParcel, depending on the constructor; createView,
     * postEvent and g cast it to each of these in turn.
     */
    public final Object host;
    public Object videoController;
    public Object adData;
    public Object splash;

    // Activity constructor.
    public AdOverlayLauncher(Activity host, AppHost loader) {
        this.host = host;
        this.adInfo = null;
        this.adContainer = new ActivityHelper(3);
        this.adData = loader;
    }
    
    public AdOverlayLauncher(Activity host, com.facebook.react.runtime.A_2 loader) {
        this.host = host;
        this.adInfo = null;
        this.adContainer = new ActivityHelper(3);
        this.videoController = loader;
    }
    
    //  Asset loader constructor.
    public AdOverlayLauncher(
        AssetManager assets,
        Executor host,
        DiagnosticsCallback loader,
        String path,
        File assetsDiskCache
    ) {
        this.host = host;
        this.loader = loader;
        this.adData = path;
        this.adContainer = assetsDiskCache;
        int apiLevel = Build.VERSION.SDK_INT;
        byte[] key = null;
        
        // Only API 24 through 34 have profile data; API 23 or 35, for example, returns here with
        // adInfo null.
        if (apiLevel < Build.VERSION_CODES.N || apiLevel > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.adInfo = null; // Not applicable.
            return;
        }
        // Pick the profile data for the running API level.
        switch (apiLevel) {
            // Each level from 24 to 34 has a case, so key is never null past the range check; API
            // 30 (R), for example, uses forApi28.
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                key = ProfileVersions.forApi24;
                break;
            case Build.VERSION_CODES.O:
                key = ProfileVersions.forApi26;
                break;
            case Build.VERSION_CODES.O_MR1:
                key = ProfileVersions.forApi27;
                break;
            case Build.VERSION_CODES.P:
            case Build.VERSION_CODES.Q:
            case Build.VERSION_CODES.R:
                key = ProfileVersions.forApi28;
                break;
            case Build.VERSION_CODES.S:
            case Build.VERSION_CODES.S_V2:
            case Build.VERSION_CODES.TIRAMISU:
            case Build.VERSION_CODES.UPSIDE_DOWN_CAKE:
                key = ProfileVersions.forApi31;
                break;
        }
        this.adInfo = key;
    }

    public AdOverlayLauncher(
        VersionInfoParcel adParams,
        Of adLoader,
        hv adInfo,
        dh adContainer,
        rv adData,
        boolean enableFabric,
        Aa videoController,
        Eq splash
    ) {
        this.host = adParams;
        this.loader = adLoader;
        this.adInfo = adInfo;
        this.adContainer = adContainer;
        this.adData = adData;
        this.fabric = enableFabric;
        this.videoController = videoController;
        this.splash = splash;
    }
    
    /**
     * Needs an instance from an activity constructor, since host is cast to Activity.
     */
    public FabricActivityView createView() {
        final FabricActivityView helper = new FabricActivityView((Activity) host);
        helper.setIsFabric(fabric);
        return helper;
    }

    /**
     * Returns null instead of throwing when openFd reports FileNotFoundException; other
     * IOExceptions reach the caller. The diagnostics callback fires only when the message mentions
     * compression, so other missing-file cases return null without any notice.
     */
    public FileInputStream openAssetStream(AssetManager assets, String filePath)
        throws IOException {
        FileInputStream stream = null;
        try {
            // This operation fails for files in the APK that have been compressed.
            stream = assets.openFd(filePath).createInputStream();
        } catch (FileNotFoundException e) {
            final String errorMessage = e.getMessage();
            if (errorMessage != null && errorMessage.contains("compressed")) {
                ((DiagnosticsCallback) loader).onCompressedAsset();
            }
        }
        return stream;
    }

    /**
     * Runs the result for {@code eventId} on the executor.
     */
    public void postEvent(int eventId, Serializable in) {
        ((Executor) host).execute(new ResultRunnable(this, eventId, in, 0));
    }   

    /**
     * Needs an instance from the eight-argument constructor, since all its object fields are cast
     * to that constructor's types here. Without fabric the settings fall back to JS-ready true,
     * not muted and volume 0.0.
     */
    @Override
    public void g(
        final boolean isFullScreen,
        final Context context,
        mk listener
    ) {
        Di component = (Di) Ly.T((Of) loader);
        
        ((Vg) adContainer).R(
            true);
        
        Aa controller = ((Aa) videoController);
        boolean isJsReady = true;
        if (fabric) { 
            isJsReady = controller.c(
                true);
        }
        boolean videoIsMuted = false;
        if (fabric) {
            // The muted flag is read under the controller's monitor, so the read is ordered with
            // any code that changes it under the same lock.
            synchronized (controller) {
                videoIsMuted = controller.b;
            }
        }
        float volumeLevel = 0.0f;   
        if (fabric) {
            volumeLevel = controller.a();
        }
        
        hv info = (hv) adInfo;
        
        zzk config = new zzk(  
            isJsReady,
            true,
            videoIsMuted,
            volumeLevel,
            -1,
            isFullScreen,
            info.O,
            false);
        
        // listener is optional. It is called only when present but is always passed to the overlay
        // parcel.
        if (listener != null) {
            listener.zzf();
        }
        
        zzu.zzi();    
        
        Ml adOverlay = (Ml) ((Lh) component).J.zzb();
        
        int orientation = info.Q;
        rv data = (rv) adData;
        // -1 means no orientation was set on the ad. The targeting value is used instead: 1 gives
        // sensor portrait and 2 gives sensor landscape. Any other value, or no targeting, is logged
        // and leaves orientation at -1.
        if (orientation == -1) {
            // Worked case: info.Q is -1 and data.j.zza is 2, so orientation becomes
            // SCREEN_ORIENTATION_SENSOR_LANDSCAPE; with zza 1 it becomes
            // SCREEN_ORIENTATION_SENSOR_PORTRAIT.
            zzw ui = data.j;
            if (ui != null) {
                int zza = ui.zza;
                if (zza == 1 || zza == 2) {
                orientation = zza == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                } else {
                zzm.zze("Error setting app open orientation; no targeting orientation available.");
                orientation = info.Q;
                }
            } else {
                zzm.zze("Error setting app open orientation; no targeting orientation available.");
                orientation = info.Q;
            }
        }
        
        String url = info.B;
        kv content = info.s;

        String title = content.b;
        String description = content.a;
        // The constructor's splash object reaches the parcel only when info.i0 is set; otherwise
        // null is passed.
        Eq splash = info.i0
            ? ((Eq) this.splash)
            : null;
        String box = data.f;
        Vg views = (Vg) adContainer;
        VersionInfoParcel ad = (VersionInfoParcel) host;
        // The Vg that received R(true) at the start is passed again as the parcel's view argument,
        // together with the resolved orientation and the version info from host.
        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(
            null,                 
            adOverlay,                          
            null,                 
            views,                             
            orientation,                       
            ad,                                
            url,                                
            config,                             
            title,                              
            description,                        
            box,                                
            listener,                               
            splash);
        zzn.zza(context, overlayInfo, true);
    }
}
