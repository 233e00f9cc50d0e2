/*
 * Runs SwitchingHandler under Robolectric, building it through a different constructor in each
 * test and checking only the behavior tied to that constructor. The behaviors are camera use-case
 * attach state, capture result retagging, image tagging in a reader, future callbacks for surfaces
 * and encoder inputs, encoder setup retry, bitmap pooling, emoji spans, layered view backgrounds,
 * fragment dispatch, ad callbacks, caption track injection, transport backend lookup and work tag
 * queries. Several tests set up state or read results through the handler's public first and
 * second fields.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.*;
import app.ads.AdViewContainer;
import app.base.CallbackHolder;
import app.bitmap.BitmapPool;
import app.bridge.*;
import app.capture.CaptureTracker;
import app.concurrent.*;
import app.dispatch.ImageCaptureHolder;
import app.emoji.EmojiTextWatcher;
import app.encoder.*;
import app.futures.ImmediateResult;
import app.image.*;
import app.info.FixedImageInfo;
import app.metadata.ImageMetadata;
import app.processing.*;
import app.references.CloseableRef;
import app.result.TaggedCaptureResult;
import app.room.Database;
import app.source.SourceHandle;
import app.support.ReferenceFactory;
import app.tasks.ResultSink;
import com.facebook.react.bridge.WritableMap;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.mediation.*;
import com.google.android.gms.internal.ads.*;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import media.capabilities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwitchingHandlerTest {
    /**
     * Application context shared by the view, EditText, ad container and package manager setups
     * below.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void attachStateUsesAttachedEntries() {
        SwitchingHandler h = new SwitchingHandler("cam0");
        SessionConfig a = new SessionConfig(), a2 = new SessionConfig();
        UseCaseAttachInfo info = new UseCaseAttachInfo(a, null, null, null);
        // Only a is marked attached, so of the two entries put into second only a's session config
        // may appear in buildAttachedSessionConfig.
        info.attached = true;
        ((Map) h.second).put("a", info);
        ((Map) h.second).put("b", new UseCaseAttachInfo(new SessionConfig(), null, null, null));
        assertEquals(Arrays.asList(a), h.buildAttachedSessionConfig().configs);
        CameraSetting setting = new CameraSetting();
        // Updating a with a new session config and setting keeps it attached, and setting is then
        // the only attached use-case config; b, never attached, stays out.
        h.updateUseCase("a", a2, setting, null, null);
        assertTrue(h.isUseCaseAttached("a"));
        assertFalse(h.isUseCaseAttached("b"));
        assertEquals(Arrays.asList(setting), new ArrayList<>(h.getAttachedUseCaseConfigs()));
    }

    @Test
    public void stillCaptureRetagsAndFails() throws Exception {
        CaptureTracker tracker = new CaptureTracker();
        TagBundle state = new TagBundle(Collections.singletonMap("k", 1));
        // The completed result arrives tagged with TagBundle.EMPTY, but the tracker's future must
        // hold a result whose state is the handler's own bundle instead.
        new SwitchingHandler(tracker, 99, state).onCaptureCompleted(new CaptureRequest(), new TaggedCaptureResult(TagBundle.EMPTY, null, 7));
        assertSame(state, ((List<TaggedCaptureResult>) tracker.future.get()).get(0).getState());
        CaptureTracker failed = new CaptureTracker();
        // A capture failure completes the tracker's future exceptionally, so get throws
        // ExecutionException.
        new SwitchingHandler(failed, 13, state).onCaptureFailed(null, new CaptureFailure());
        assertThrows(ExecutionException.class, failed.future::get);
    }

    @Test
    public void readerTagsOnlyNextImage() {
        ImageProxy image = new SettableImage(null, new Size(4, 3), new ImageMetadata(new FixedImageInfo(null, TagBundle.EMPTY, 42)));
        Object[] got = new Object[2];
        // Proxy source: every method whose name starts with acquire returns image; any other call
        // stores its first argument in got[0], so got[0] ends up holding the listener the handler
        // registers on the source.
        SourceHandle source = (SourceHandle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {SourceHandle.class},
                (p, m, a) -> m.getName().startsWith("acquire") ? image : (got[0] = a[0]));
        SwitchingHandler h = new SwitchingHandler(source);
        ImageCaptureHolder holder = new ImageCaptureHolder();
        holder.tagKey = "id";
        holder.tagValues = Arrays.asList(5);
        // The holder offers one tag value, 5, under key id; only acquireNextImage must apply it,
        // and acquireLatestImage then returns the image with its original EMPTY bundle.
        h.second = holder;
        ImageProxy tagged = h.acquireNextImage();
        assertEquals(5, tagged.getImageInfo().tagBundle.tags.get("id"));
        assertSame(TagBundle.EMPTY, h.acquireLatestImage().getImageInfo().tagBundle);
        // Firing the captured source listener must reach the user listener with the handler itself
        // as the reader, not the raw source; Runnable::run delivers inline.
        h.setOnImageAvailableListener(reader -> got[1] = reader, Runnable::run);
        ((ImageAvailableListener) got[0]).onEvent(source);
        assertSame(h, got[1]);
    }

    @Test
    public void surfaceAndInputFutures() {
        Object[] got = new Object[1];
        preview.PreviewSurfaceProvider provider = new preview.PreviewSurfaceProvider(null);
        // On success the provider goes straight to the callback holder's consumer.
        new SwitchingHandler(new SurfaceOutputConfig(2), 8, new CallbackHolder(p -> got[0] = p)).onSuccess(provider);
        assertSame(provider, got[0]);
        Encoder encoder = new Encoder(new MediaFormat(), new SurfaceInput());
        InputBuffer buffer = new InputBuffer(0);
        encoder.pendingInputs.add(buffer);
        // A failed future for a pending input buffer removes that buffer from the encoder's
        // pending inputs and moves the encoder to ERROR.
        new SwitchingHandler(buffer, 0, new EncoderListener(encoder)).onFailure(new IOException("x"));
        assertTrue(encoder.pendingInputs.isEmpty());
        assertEquals(Encoder.ERROR, encoder.state);
    }

    @Test
    public void encoderSetupRetriesThenErrs() {
        Pipeline pipeline = new Pipeline(new app.executors.SequentialExecutor(Runnable::run));
        Encoder encoder = new Encoder(new MediaFormat(), new SurfaceInput());
        pipeline.encoderFactory = (executor, spec, info) -> encoder;
        ScheduledRetry retry = new ScheduledRetry(pipeline, new core.SurfaceRequest(new Size(64, 48), true), new CaptureTarget(), 1);
        SwitchingHandler h = new SwitchingHandler(new VideoEncoderSession(), 10, retry);
        // The first failure counts one attempt and schedules a retry; after RETRY_DELAY_MS on the
        // main looper the retry installs the factory's encoder and the pipeline stays IDLING.
        h.onFailure(new IOException());
        assertEquals(1, retry.attempts);
        ShadowLooper.idleMainLooper(Pipeline.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        assertSame(encoder, pipeline.videoEncoder);
        assertEquals(RecorderState.IDLING, pipeline.state);
        ActiveRecording pending = new ActiveRecording(new RecordingOptions(), false);
        pipeline.pendingRecording = pending;
        pipeline.state = RecorderState.PENDING_RECORDING;
        // After one retry, with a recording pending in PENDING_RECORDING, a second failure puts
        // the pipeline in ERROR and gives the pending recording error code 7.
        h.onFailure(new IOException());
        assertEquals(RecorderState.ERROR, pipeline.state);
        assertEquals(7, pending.errorCode);
    }

    @Test
    public void bitmapPoolReuses() {
        SwitchingHandler h = new SwitchingHandler(new BitmapPool(), new ReferenceFactory(null));
        CloseableRef ref = h.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = ref.get();
        // Closing the reference returns the 10x5 bitmap to the pool; a 5x10 request with the same
        // config, also 50 pixels, must get that same bitmap back.
        ref.close();
        assertSame(bitmap, h.createBitmap(5, 10, Bitmap.Config.ARGB_8888).get());
    }

    @Test
    public void emojiEditText() {
        EditText text = new EditText(ctx);
        // Constructing the handler on the EditText is enough to make later text changes gain emoji
        // spans.
        new SwitchingHandler(text);
        // The surrogate pair between a and b makes four chars in all, and exactly one EmojiSpan
        // must cover it.
        text.setText("a\uD83D\uDE00b");
        assertEquals(1, text.getText().getSpans(0, 4, EmojiTextWatcher.EmojiSpan.class).length);
    }

    @Test
    public void viewBackgroundLayered() {
        View view = new View(ctx);
        view.setBackground(new ColorDrawable(0xFFFF0000));
        SwitchingHandler h = new SwitchingHandler(view);
        // Alpha 0 creates no layer, so first stays null; a nonzero alpha puts first, carrying
        // 0x80, as layer 0 of a LayerDrawable that becomes the view's background.
        h.setBackgroundAlpha(0);
        assertNull(h.first);
        h.setBackgroundAlpha(0x80);
        assertSame(h.first, ((LayerDrawable) view.getBackground()).getDrawable(0));
        assertEquals(0x80, ((com.facebook.react.views.view.b_2) h.first).v);
    }

    @Test
    public void fragmentDispatchToParent() {
        F_2 parentManager = new F_2();
        List<Boolean> calls = new ArrayList<>();
        // Records the recursive flag of each notifyMounted call that reaches the parent manager's
        // handler.
        parentManager.l = new SwitchingHandler(parentManager) {
            @Override
            public void notifyMounted(boolean recursive) {
                calls.add(recursive);
            }
        };
        q_2 parent = new q_2();
        parent.manager = parentManager;
        F_2 child = new F_2();
        child.v = parent;
        child.t = new FragmentHostCallback(ctx);
        // A child whose v is the parent, told notifyMounted(false), must forward exactly one call,
        // with true, to the parent manager's handler.
        child.l.notifyMounted(false);
        assertEquals(Arrays.asList(true), calls);
    }

    @Test
    public void paidEventInWholeUnits() {
        ReactNativeGoogleMobileAdsBannerAdViewManager manager = new ReactNativeGoogleMobileAdsBannerAdViewManager();
        // AdValue carries 1500000 micros; the onPaid event must report value 1.5, that is 1500000
        // / 1000000.
        new SwitchingHandler(new AdViewContainer(ctx), 0, manager).onPaidEvent(new AdValue(2, "USD", 1500000));
        Object[] event = manager.sentEvents.get(0);
        assertEquals("onPaid", event[1]);
        assertEquals(1.5, ((WritableMap) event[2]).values.get("value"));
    }

    @Test
    public void mediationCallbacks() {
        kc listener = new kc();
        xc wrapper = new xc(new Object());
        SwitchingHandler nativeAd = new SwitchingHandler(listener, 21, wrapper);
        // A load failure passes its message to the listener unchanged.
        nativeAd.onFailure("boom");
        assertEquals("boom", listener.message);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        assertTrue(nativeAd.onSuccess_2(mapper) instanceof q5_2);
        assertTrue(listener.loaded && wrapper.d0 == mapper);
        Gc banner = new Gc();
        SwitchingHandler bannerAd = new SwitchingHandler(banner, 0, listener);
        // A null adapter result makes onSuccess_2 return null and report "Adapter returned null."
        // to the banner callback.
        assertNull(bannerAd.onSuccess_2(null));
        assertEquals("Adapter returned null.", banner.failure);
        View view = new View(ctx);
        // A real banner ad must have its view passed through to the banner callback.
        assertTrue(bannerAd.onSuccess_2((MediationBannerAd) () -> view) instanceof Tc);
        assertSame(view, banner.view.view);
    }

    @Test
    public void adsHelpers() throws Exception {
        Vg web = new Vg();
        // The string given at construction, load, becomes the action field of the onError event
        // sent by sendErrorEvent.
        new SwitchingHandler(web, 0, "load").sendErrorEvent("bad");
        assertEquals("load", web.events.get("onError").getString("action"));
        List<Throwable> out = new ArrayList<>();
        // Collects delivered throwables in order; the two remaining methods only satisfy the
        // interfaces and do nothing.
        class Sink implements ResultSink, OA {
            public void deliver(Throwable e) { out.add(e); }
            public void zzb(Object r) {}
            public void zza(Throwable e) {}
        }
        IOException failure = new IOException();
        // Each immediate result in the list is delivered in order: the failed one gives its
        // exception and ImmediateResult.NULL gives null.
        new SwitchingHandler(new Sink(), 26, new tj(Runnable::run)).zzb(new rj(Arrays.asList(new ImmediateResult(1, failure), ImmediateResult.NULL)));
        assertEquals(Arrays.asList(failure, null), out);
    }

    @Test
    public void captionTracks() {
        I2_2 cc1 = new I2_2(), cc2 = new I2_2();
        // cc1 is CEA-608 with its own id and cc2 is CEA-708 with none; the asserts expect cc1 to
        // keep its id and cc2 to get 1/2, built from the prefix 1/.
        cc1.m = "application/cea-608";
        cc1.a = "cc1";
        cc2.m = "application/cea-708";
        SwitchingHandler h = new SwitchingHandler(Arrays.asList(cc1, cc2));
        h.injectCaptions(new a0_2(), new t3_2("1/", 1, 1));
        u0_2[] tracks = (u0_2[]) h.second;
        assertEquals("cc1", tracks[0].format.a);
        assertEquals("1/2", tracks[1].format.a);
        // Once cc1 is a text/vtt format, injectCaptions must reject the list with
        // IllegalArgumentException.
        cc1.m = "text/vtt";
        assertThrows(IllegalArgumentException.class, () -> h.injectCaptions(new a0_2(), new t3_2("", 0, 1)));
    }

    @Test
    public void transportBackends() {
        ServiceInfo info = new ServiceInfo();
        info.packageName = ctx.getPackageName();
        info.name = "com.google.android.datatransport.runtime.backends.TransportBackendDiscovery";
        info.metaData = new Bundle();
        // The metadata key names CctBackendFactory and the value lists backend names separated by
        // commas, one of them blank.
        info.metaData.putString("backend:" + CctBackendFactory.class.getName(), " cct, ,x");
        Shadows.shadowOf(ctx.getPackageManager()).addOrUpdateService(info);
        SwitchingHandler h = new SwitchingHandler(ctx, 0);
        // x matches the last name in the list; the empty name must match nothing even though one
        // listed entry is blank.
        assertTrue(h.findBackendFactory("x") instanceof CctBackendFactory);
        assertNull(h.findBackendFactory(""));
    }

    @Test
    public void workTagsOffMainThread() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE worktag(tag TEXT, work_spec_id TEXT)");
        // w1 has the tag a twice, so the query result must not repeat tags.
        db.execSQL("INSERT INTO worktag VALUES('a','w1'),('b','w1'),('a','w1'),('c','w2')");
        Database database = new Database(db);
        SwitchingHandler h = new SwitchingHandler(database);
        // Without allowMainThreadQueries, querying from the test thread must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> h.queryWorkTags("w1"));
        database.allowMainThreadQueries = true;
        List<String> tags = h.queryWorkTags("w1");
        Collections.sort(tags);
        assertEquals(Arrays.asList("a", "b"), tags);
        // A null work spec id matches no rows and gives an empty list.
        assertTrue(h.queryWorkTags(null).isEmpty());
        db.close();
    }
}
