/*
 * Drives DispatchAdapter, which pairs a target, an integer kind and a payload, and then acts as
 * whatever callback the test invokes. That callback may be a forward step, a resolver passed to
 * CallbackFutures.from, an async function via apply, a transform-info listener, a paid-event
 * listener or a decoder. Kind 0 appears with three different target types, so a kind is only
 * meaningful together with its target. Each test builds the real target, wraps it, triggers the
 * callback, and asserts on the target's state or on the future it settles.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import app.ads.events.AdEventInfo;
import app.bridge.MutableTagBundle;
import app.bridge.CaptureArgs;
import app.bridge.CapturedImage;
import app.bridge.DeferrableSurface;
import app.bridge.StreamUpdateHolder;
import app.bridge.SurfaceClosedException;
import app.camera.CameraInitializer;
import app.camera.ImmutableZoomState;
import app.camera.TransformInfo;
import app.camera2.ScreenFlashHandler;
import app.camera2.CaptureSessionBase;
import app.concurrent.CompleterFuture;
import app.decode.StreamDecoder;
import app.processing.CaptureProcessorHolder;
import app.render.InputFormat;
import app.source.StreamSource;
import app.target.DecodeTarget;
import app.util.CallbackFutures;
import app.util.MainExecutor;
import app.work.DecodeJob;
import app.zoom.ZoomControl;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdValue;
import core.SurfaceRequest;
import core.DynamicRange;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import media.capabilities.VideoCaptureUseCase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preview.SurfaceProcessor;
import preview.GlRenderer;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void forwardProcessesWithArgsTimestampAndRotation() {
        CapturedImage image = new CapturedImage(99L, 270);
        // The lambda records the image, its timestamp and the rotation it receives; image rotation
        // 270 and args rotation 180 both feed that rotation, and the assertion pins the outcome at
        // 90.
        new DispatchAdapter(new CaptureProcessorHolder((m, t, r) -> seen.addAll(Arrays.asList(m, t, r))), 2, new CaptureArgs(180)).forward(image);
        assertEquals(Arrays.asList(image, 99L, 90), seen);
    }

    @Test
    public void streamUpdateTagsConfigAndUnregistersOnCancel() {
        MutableTagBundle options = new MutableTagBundle();
        StreamUpdateHolder holder = new StreamUpdateHolder(options);
        CompleterFuture future = CallbackFutures.from(new DispatchAdapter(new VideoCaptureUseCase(), 5, holder));
        // The object stored under the stream-update key is rendered with %x into the future's tag,
        // so the tag names that exact registration; a stored value of 255 would give the key
        // followed by [0xff].
        Object hash = options.values.get("androidx.camera.video.VideoCapture.streamUpdate");
        assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", hash), future.tag);
        // Resolving adds exactly one callback to the holder's builder, and cancelling the future
        // must take it off again, leaving the list empty.
        assertEquals(1, holder.builder.callbacks.size());
        future.cancel(true);
        assertTrue(holder.builder.callbacks.isEmpty());
    }

    @Test
    public void openSessionFailsWithoutSurfacesOrOnClosedOne() throws Exception {
        DeferrableSurface closed = new DeferrableSurface();
        // The adapter holds two surfaces. An empty input list fails with IllegalArgumentException.
        // A null in the second position fails with SurfaceClosedException naming the adapter's
        // second surface. A list without nulls comes back unchanged.
        DispatchAdapter open = new DispatchAdapter(new CaptureSessionBase(), 0, Arrays.asList(new DeferrableSurface(), closed));
        assertTrue(failure(open, new ArrayList<>()) instanceof IllegalArgumentException);
        assertSame(closed, ((SurfaceClosedException) failure(open, Arrays.asList("s", null))).surface);
        assertEquals(Arrays.asList("s", "t"), open.apply(Arrays.asList("s", "t")).get());
    }

    /**
     * Returns the cause when the future fails; if it instead succeeds, its value is cast to
     * Throwable, so a non-Throwable result surfaces here as a ClassCastException.
     */
    private static Throwable failure(DispatchAdapter adapter, List<Object> surfaces) throws Exception {
        try {
            return (Throwable) adapter.apply(surfaces).get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void transformInfoSwitchesRendererToYuvForHdr() {
        GlRenderer renderer = new GlRenderer();
        renderer.init(5);
        SurfaceProcessor device = new SurfaceProcessor(new Handler(Looper.getMainLooper()), renderer);
        SurfaceRequest request = new SurfaceRequest(null, true);
        // With this dynamic range on the request, the listener is expected to switch the renderer,
        // initialised with 5, to YUV input and reconfigure it as "YUV:5".
        request.dynamicRange = new DynamicRange(4, 10);
        request.setTransformationInfoListener(MainExecutor.direct(), new DispatchAdapter(device, 1, request));
        // The direct executor runs the listener inside this call, so the renderer can be checked
        // on the very next line.
        request.updateTransformInfo(new TransformInfo(true));
        assertEquals(InputFormat.YUV, renderer.inputFormat);
        assertEquals("YUV:5", renderer.currentConfig);
    }

    @Test
    public void paidEventSendsValueInCurrencyUnits() {
        ReactNativeGoogleMobileAdsFullScreenAdModule module = new ReactNativeGoogleMobileAdsFullScreenAdModule();
        // AdValue holds micro units: 1,500,000 divided by 1,000,000 gives the 1.5 EUR in the map,
        // and precision 2 arrives as the double 2.0.
        new DispatchAdapter(module, 0, new AdEventInfo(4, "unit")).onPaidEvent(new AdValue(2, "EUR", 1500000L));
        Object[] event = module.sentEvents.get(0);
        // The first slots are the event name, the request id 4 and the ad unit, followed by a null
        // fourth slot.
        assertEquals(Arrays.asList("paid", 4, "unit", null), Arrays.asList(event).subList(0, 4));
        assertEquals("{value=1.5, precision=2.0, currency=EUR}", ((WritableMap) event[4]).values.toString());
    }

    @Test
    public void decodeReadsOpenedStream() throws Exception {
        Uri uri = Uri.parse("content://photos/1");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The shadow resolver serves exactly these two bytes for the URI, so the decode job reads
        // a known stream into the target.
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2}));
        DecodeTarget target = new DecodeTarget();
        new DispatchAdapter(new StreamSource(resolver, uri), 0, new DecodeJob(new StreamDecoder())).decodeInto(target);
        assertArrayEquals(new byte[] {1, 2}, target.data);
    }

    @Test
    public void screenFlashZoomAndInitResolveTheirFutures() throws Exception {
        // The applier calls onApplied at once, but the listener in the reference only runs once
        // the main looper idles, and that is when the future completes.
        CompleterFuture flash = CallbackFutures.from(new DispatchAdapter(new ScreenFlashHandler((t, ui) -> ui.onApplied(), null), 11,
                new AtomicReference<H.ScreenFlashListener>(() -> seen.add("lit"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flash.isDone() && seen.contains("lit"));
        ZoomControl zoom = new ZoomControl(Runnable::run, new s.MutableZoomState(1, 8), new s.ZoomImpl(), new camera.CameraControl(Runnable::run));
        // While the zoom control is inactive, kind 14 must fail the future; after setting active,
        // the same state must push ratio 2 into zoomImpl.
        CompleterFuture inactive = CallbackFutures.from(new DispatchAdapter(zoom, 14, new ImmutableZoomState(2, 8, 1, 0)));
        assertThrows(ExecutionException.class, inactive::get);
        zoom.active = true;
        CallbackFutures.from(new DispatchAdapter(zoom, 14, new ImmutableZoomState(2, 8, 1, 0)));
        assertEquals(2f, zoom.zoomImpl.ratio, 0);
        CameraInitializer init = new CameraInitializer(Runnable::run);
        // get() waits for the initializer, which runs on the direct executor and must have stored
        // the application context by then.
        CallbackFutures.from(new DispatchAdapter(init, 16, RuntimeEnvironment.getApplication())).get();
        assertNotNull(init.appContext);
    }
}
