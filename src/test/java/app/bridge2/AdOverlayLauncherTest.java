/*
 * Tests two roles of AdOverlayLauncher: opening an ad overlay, whose parcel is recorded in
 * zzn.shown, and its activity-view and asset-backed profile constructors, which report results
 * through a diagnostics callback.
 */
package app.bridge2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.*;
import com.google.android.gms.internal.ads.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import profile.*;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayLauncherTest {
    @Test public void opensOverlayWithTargetingOrientation() {
        Ml overlay = new Ml() { };
        Lh loader = new Lh();
        loader.J = () -> overlay;
        hv info = new hv();
        info.Q = -1;
        info.s = new kv();
        rv data = new rv();
        data.j = new zzw();
        data.j.zza = 2;
        Aa video = new Aa();
        video.volume = .5f;
        // With zza set to 2 and Q set to -1, the launcher opens the overlay in orientation 6 and
        // copies the video volume of 0.5.
        new AdOverlayLauncher(null, loader, info, new dh(), data, true, video, new Eq()).g(true, null, null);
        AdOverlayInfoParcel p = zzn.shown.get(zzn.shown.size() - 1);
        assertSame(overlay, p.overlay);
        assertEquals(6, p.orientation);
        assertEquals(.5f, p.videoConfig.volume, 0f);
    }

    @Test public void activityAndAssetRoles() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        AdOverlayLauncher l = new AdOverlayLauncher(a, (v4.AppHost) null);
        assertFalse(l.createView().fabric);
        List<Object> got = new ArrayList<>();
        DiagnosticsCallback cb = new DiagnosticsCallback() {
            public void onCompressedAsset() { }
            public void onResultReceived(int code, Object d) { got.add(d); }
        };
        // SDK_INT is 27 only while the constructor runs, so the API 27 profile table is chosen and
        // the later value of 35 does not change it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        l = new AdOverlayLauncher(a.getAssets(), Runnable::run, cb, "p", null);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertSame(ProfileVersions.forApi27, l.adInfo);
        // A missing asset gives null rather than an exception.
        assertNull(l.openAssetStream(a.getAssets(), "none"));
        l.postEvent(3, "x");
        assertEquals(List.of("x"), got);
    }
}
