/*
 * Exercises TaskRunner, built from a target, an integer kind and a payload, and run immediately by
 * the run helper. The targets span capture, observable values, surfaces, React context creation,
 * mounting, media playback and ads. Capture tests share the capture helper, which wraps a callback
 * around a ContinuationResult so result can read what the caller was resumed with. Some tests also
 * use TaskRunnable and CallbackDispatcher to register an observer or fetch a value before
 * TaskRunner acts on it.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.*;
import android.util.Size;
import android.view.*;
import app.bridge.*;
import app.bridge2.*;
import app.concurrent.*;
import app.util.CallbackFutures;
import app.util.MainExecutor;
import androidx.lifecycle.A_2;
import capture.*;
import com.facebook.react.bridge.*;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.mounting.mountitems.*;
import com.google.android.gms.internal.ads.*;
import com.luxbingo.SoundPlayerModule;
import common.ResultFactory;
import continuations.ContinuationResult;
import core.*;
import app.image.ImageProxy;
import app.image.SettableImage;
import handlers.ExceptionHandler;
import java.io.File;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import media.capabilities.*;
import mounting.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import preview.*;
import video.DualGlRenderer;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final List<Object> seen = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();

    private static void run(Object target, int kind, Object payload) {
        new TaskRunner(target, kind, payload).run();
    }

    /**
     * When captured is true the future is completed with null before the session is built; with it
     * left pending, kind 0 throws IllegalStateException. The file and options feed saved-file
     * results.
     */
    private static ImageCaptureHolder capture(boolean captured, Object file, dp options) {
        CompleterFuture future = new CompleterFuture();
        if (captured) new Callback(future).set(null);
        ImageCaptureHolder holder = new ImageCaptureHolder();
        ImageCaptureCallback cb = new ImageCaptureCallback(new ContinuationResult(), file, options);
        holder.session = new ImageCaptureSession(new ImageCaptureCore(MainExecutor.direct(), cb), future);
        return holder;
    }

    /**
     * The cast holds for holders from capture, whose callback always wraps a ContinuationResult.
     */
    private static Object result(ImageCaptureHolder holder) {
        return ((ContinuationResult) holder.session.core.callback.continuation).result;
    }

    @Test
    public void inMemoryResultResumesTheCaller() {
        ImageProxy image = new SettableImage(null, null, null) {
            @Override
            public void close() {
                seen.add("closed");
            }
        };
        assertThrows(IllegalStateException.class, () -> run(capture(false, null, null), 0, image));
        ImageCaptureHolder holder = capture(true, null, null);
        run(holder, 0, image);
        assertSame(image, result(holder));
        Bitmap postview = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        run(holder, 2, postview);
        assertSame(postview, holder.session.core.callback.postviewBitmap);
        // Once the session is aborted, kind 0 closes the image instead of delivering it, so
        // "closed" appears exactly once.
        holder.session.aborted = true;
        run(holder, 0, image);
        assertEquals("[closed]", seen.toString());
    }

    @Test
    public void savedFileAndFailureResume() {
        dp options = new dp();
        options.Z = new imaging.ImageMetadata();
        ImageCaptureHolder holder = capture(true, new File("/p.jpg"), options);
        // Kind 1 must resume with a CapturedImageResult whose uri is the file's URI, and kind 3
        // must resume with a failure holding the same exception.
        run(holder, 1, new app.compat.multi.OutputFileResults());
        assertEquals(new File("/p.jpg").toURI(), ((CapturedImageResult) result(holder)).uri);
        ImageCaptureException error = new ImageCaptureException("boom", null);
        run(holder = capture(true, null, null), 3, error);
        assertSame(error, ((ResultFactory.Failure) result(holder)).exception);
    }

    @Test
    public void observableFetchAndObserve() throws Exception {
        CompleterFuture empty = new CompleterFuture(), full = new CompleterFuture();
        // With no value held, kind 10 fails the future; holding an ObservableValue, it completes
        // with that value.
        run(new Ul(new A_2(), null), 10, new Callback(empty));
        assertThrows(Exception.class, empty::get);
        run(new Ul(new A_2(new ObservableValue("v")), null), 10, new Callback(full));
        assertEquals("v", full.get());
        Ul ul = new Ul(new A_2(new ObservableValue("w")), null);
        // CallbackDispatcher kind 0 fetches the same value through a future; the two-second bound
        // keeps a missing completion from hanging the test.
        assertEquals("w", CallbackFutures.from(new CallbackDispatcher(0, ul)).get(2, java.util.concurrent.TimeUnit.SECONDS));
        ObservableSubscription sub = new ObservableSubscription(Runnable::run, seen::add);
        // TaskRunnable registers the subscription as an observer and kind 9 must remove it, which
        // the empty observer list confirms.
        new TaskRunnable(ul, null, sub, 0).run();
        run(ul, 9, sub);
        assertTrue(((A_2) ul.Y).observers.isEmpty());
        // Kind 11 delivers only while the subscription is active, so value 2 after deactivation is
        // dropped and seen holds just 1.
        run(sub, 11, new ObservableValue(1));
        sub.active.set(false);
        run(sub, 11, new ObservableValue(2));
        assertEquals("[1]", seen.toString());
    }

    @Test
    public void surfaceTerminationAndClose() {
        DeferrableSurface s = new DeferrableSurface();
        // usedCount is static and shared across surfaces, so it is compared to its value before;
        // kind 8 after close must lower it by one.
        int used = DeferrableSurface.usedCount.get();
        s.close();
        run(s, 8, "trace");
        assertEquals(used - 1, DeferrableSurface.usedCount.get());
        media.capabilities.CameraSession session = new media.capabilities.CameraSession();
        session.activeSurface = s;
        // Kind 28 must close the session when the payload is its active surface.
        run(session, 28, s);
        assertTrue(session.closed);
    }

    @Test
    public void glProcessorSurfaces() {
        GlRenderer renderer = new GlRenderer();
        renderer.init(3);
        SurfaceProcessor device = new SurfaceProcessor(new Handler(Looper.getMainLooper()), renderer);
        SurfaceRequest request = new SurfaceRequest(new Size(64, 64), true);
        // Kind 18 takes a 64 by 64 request, then kind 17 must add the provider's output surface to
        // the renderer.
        run(device, 18, request);
        Surface out = new Surface(new SurfaceTexture(5));
        PreviewSurfaceProvider provider = new PreviewSurfaceProvider(out);
        run(device, 17, provider);
        assertTrue(renderer.outputSurfaces.contains(out));
        // Kind 19 must hand the consumer in the reference a SurfaceRequestEvent naming this
        // provider.
        run(provider, 19, new AtomicReference<app.function.Consumer>(seen::add));
        assertSame(provider, ((SurfaceRequestEvent) seen.get(0)).provider);
        DualGlRenderer video = new DualGlRenderer();
        video.init(1, 2);
        session.DualSurfaceProcessor session = new session.DualSurfaceProcessor(device.glHandler, video);
        // Two requests, one flagged true and one false, must fill both the primary and the
        // secondary texture.
        run(session, 20, new SurfaceRequest(new Size(64, 64), true));
        run(session, 20, new SurfaceRequest(new Size(64, 64), false));
        assertTrue(session.primaryTexture != null && session.secondaryTexture != null);
        provider = new PreviewSurfaceProvider(new Surface(new SurfaceTexture(6)));
        run(session, 21, provider);
        // Firing the provider's close listener must drop the output surface from both the session
        // and the renderer.
        provider.closeListener.get().accept(null);
        assertTrue(session.outputSurfaces.isEmpty() && video.outputSurfaces.isEmpty());
    }

    @Test
    public void createsReactContextOrReportsFailure() {
        ListenerHost host = new ListenerHost(app, null);
        host.exceptionHandler = new ExceptionHandler() {
            @Override
            public void handleException(Exception e) {
                seen.add(e.getMessage());
            }
        };
        // A working executor factory yields a ReactApplicationContext, while a factory that throws
        // sends the exception to the host's handler.
        run(host, 12, new Ul((JavaScriptExecutorFactory) JavaScriptExecutor::new, new JSBundleLoader()));
        assertTrue(host.currentContext instanceof ReactApplicationContext);
        run(host, 12, new Ul((JavaScriptExecutorFactory) () -> { throw new Exception("no vm"); }, null));
        assertEquals("[no vm]", seen.toString());
    }

    @Test
    public void resumeHandsContextToPackageHolders() {
        ListenerHost host = new ListenerHost(app, null);
        ReactApplicationContext context = new ReactApplicationContext(app);
        // The listener array holds a null entry; the context must be delivered exactly once, by
        // the non-null listener.
        new TaskRunner(host, new ReactInstanceEventListener[] {seen::add, null}, context).run();
        assertEquals(Collections.singletonList(context), seen);
    }

    @Test
    public void addRootViewDrainsPendingItems() {
        MountingManager manager = new MountingManager("inner");
        MountingManagerProvider provider = new MountingManagerProvider();
        provider.delegate = new FabricUIManager(manager);
        RootViewState state = new RootViewState(11, provider);
        // The item throws a retryable exception, and kind 22 must queue it on the inner manager
        // instead of propagating. It also sets the view id to root tag 11 and runs the plain item
        // with that manager.
        b_2 retryable = new b_2() {
            public void a(Object m) { throw new RetryableMountingLayerException("later"); }
        };
        state.pendingItems.add((MountItem) seen::add);
        state.pendingItems.add(retryable);
        View view = new View(app);
        run(state, 22, view);
        assertEquals(11, view.getId());
        assertEquals("[inner]", seen.toString());
        assertSame(retryable, manager.retryQueue.get(0));
    }

    @Test
    public void futureCallbackCameraEventAndListenerRemoval() {
        FutureTask task = new FutureTask();
        task.set("done");
        // The task is already set, so kind 7 calls onSuccess with "done"; kind 27 then forwards
        // the camera event, for two entries.
        run(task, 7, new FutureResultCallback() {
            public void onSuccess(Object value) { seen.add(value); }
            public void onError(Throwable error) { fail(); }
        });
        run(new CameraController(seen::add), 27, new CameraEvent(1));
        assertEquals(2, seen.size());
        ListenerRegistry registry = new ListenerRegistry(new ListenerBinding.Owner());
        SessionListenerEntry entry = new SessionListenerEntry();
        registry.add(entry);
        // Kind -1 must remove the entry from both the registry and its owner.
        run(entry, -1, registry);
        assertTrue(registry.owner.listeners.isEmpty() && registry.entries.isEmpty());
    }

    @Test
    public void playsNamedSound() {
        Uri uri = Uri.parse("android.resource://" + app.getPackageName() + "/raw/bingo");
        // The shadow player needs media info for the data source, here 500 ms long with no
        // preparation delay, or preparing the raw resource fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(500, 0));
        SoundPlayerModule module = new SoundPlayerModule(app);
        run(module, 15, "bingo");
        assertTrue(module.player.isPlaying());
    }

    @Test
    public void moduleUrlAdsAndExecutorHandOff() {
        // Kind 23 must pass the module and the loader's base URL to handleUrl, recorded as
        // "m@base".
        run(new web.ModuleUrlSource(new web.ModuleUrlLoader() {
            public String getUrl() { return "base"; }
            public void handleUrl(String module, String base) { seen.add(module + "@" + base); }
        }), 23, "m");
        io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule ads = new io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule();
        // Kind 25 stores the debug menu ad unit, and kind 24 must settle the promise.
        run(ads, 25, "unit");
        Promise promise = new Promise();
        run(ads, 24, promise);
        assertTrue(promise.settled && "unit".equals(ads.debugMenuAdUnit));
        // Kind 26 hands the runnable to the executor, which adds it to seen as the second entry.
        run((java.util.concurrent.Executor) seen::add, 26, (Runnable) () -> {});
        assertEquals(2, seen.size());
        assertEquals("m@base", seen.get(0));
    }
}
