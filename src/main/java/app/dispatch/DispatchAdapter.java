/*
 * Packs many small single-method callbacks into one class. The kind chosen at construction picks a
 * branch, and first and second hold the two captured objects that the branch casts and uses. Each
 * interface method either switches on kind or ignores it where it has only one use. So an instance
 * only makes sense for the method and kind it was built for. Casting first or second to the wrong
 * type fails with ClassCastException. The branches cover capture processing, session surface
 * checks, GL input-format switching, future bridging for camera, video, zoom and init work, stream
 * decoding, and ad consent and paid-event reporting.
 */
package app.dispatch;

import app.ads.events.AdEventInfo;

import app.bridge.MutableTagBundle;
import app.bridge.CaptureArgs;
import app.bridge.ImageReaderProxy;
import app.bridge.CaptureProcessor;
import app.bridge.CaptureResults;
import app.bridge.CapturedImage;
import app.bridge.DeferrableSurface;
import app.bridge.ImageAvailableListener;
import app.bridge.StreamUpdateHolder;
import app.bridge.SurfaceClosedException;
import app.bridge.TaskRunnable;

import app.camera.CameraInitializer;
import core.SurfaceRequest;
import app.camera.ForwardingImageSource;
import app.camera.InitTask;
import app.camera.TransformationInfoListener;
import app.camera.TransformInfo;
import core.ZoomValues;

import app.camera2.CaptureCallbackAdapter;
import app.camera2.CaptureSessionBase;
import app.camera2.ReleaseHolder;
import app.camera2.ScreenFlashHandler;
import app.camera2.StillCaptureHandler;

import media.capabilities.Checks;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.concurrent.Resolver;
import app.consent.ConsentCallback;
import app.coroutines.CompletableValue;
import app.coroutines.CompletionHandler;
import app.coroutines.DeferredValue;
import app.coroutines.JobBase;
import app.coroutines.bridge.CompletionBridge;
import app.decode.StreamDecoder;
import app.executor.DirectExecutor;
import app.executor.HandlerExecutor;
import app.future.CancelableFuture;
import app.futures.AsyncTransform;
import app.futures.FutureUtils;
import app.futures.ImmediateResult;
import app.futures.TimeoutFuture;
import preview.SurfaceProcessor;
import app.preview.CompleterCallback;
import preview.GlRenderer;
import app.processing.CaptureProcessorHolder;
import app.render.InputFormat;
import threading.ThreadUtils;
import app.source.StreamSource;
import app.support.Logger;
import app.target.DecodeTarget;
import preview.TextureViewImpl;
import app.util.CallbackFutures;
import app.util.MainExecutor;
import app.work.DecodeJob;
import app.wrapper.SwitchingHandler;
import app.zoom.ZoomControl;

import media.capabilities.StreamCallback;
import media.capabilities.VideoCaptureUseCase;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchAdapter implements ImageAvailableListener, TransformationInfoListener, ConsentCallback, OnPaidEventListener, Resolver, AsyncTransform {
    /**
     * Selects the branch in each method that switches on it. A value with no matching case falls
     * to that method's default branch.
     */
    public final int kind;
    /**
     * Primary captured object, usually the owner whose state the branch reads. Its type depends on
     * the kind and on the method.
     */
    public final Object first;
    public final Object second;

    public DispatchAdapter(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the image to the holder's processor, together with the timestamp and rotation that
     * the capture arguments derive from that same image. Every kind takes this same path.
     */
    public void forward(CapturedImage results) {
        switch (kind) {
            case 2:
                {
                    CaptureProcessor processor = ((CaptureProcessorHolder) first).processor;
                    CaptureArgs args = (CaptureArgs) second;
                    processor.process(results, args.timestampOf(results), args.rotationOf(results));
                    return;
                }
            default:
                {
                    CaptureProcessor processor = ((CaptureProcessorHolder) first).processor;
                    CaptureArgs args = (CaptureArgs) second;
                    processor.process(results, args.timestampOf(results), args.rotationOf(results));
                    return;
                }
        }
    }

    @Override
    public CancelableFuture apply(Object input) {
        switch (kind) {
            case 9:
                {
                    Void ignored = (Void) input;
                    ReleaseHolder holder = (ReleaseHolder) first;
                    // The holder is closed and the surface detached right away, before the release
                    // future goes back to the caller.
                    holder.close();
                    ((DeferrableSurface) second).detach();
                    return holder.release();
                }
            case 12:
                {
                    ScreenFlashHandler handler = (ScreenFlashHandler) first;
                    handler.getClass();
                    // Three seconds become 3000 ms, and the timeout is scheduled on the flash
                    // handler's own scheduler.
                    long timeoutMillis = TimeUnit.SECONDS.toMillis(3L);
                    CompleterFuture future = (CompleterFuture) second;
                    ScheduledExecutorService scheduler = handler.scheduler;
                    return CallbackFutures.from(new TimeoutFuture(future, scheduler, timeoutMillis));
                }
            default:
                {
                    List surfaces = (List) input;
                    CaptureSessionBase session = (CaptureSessionBase) first;
                    // The getClass call only forces a NullPointerException when session is null.
                    session.getClass();
                    Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces);
                    ImmediateResult result;
                    // An empty list fails the result with IllegalArgumentException. A null element
                    // means that surface was closed, so the surface at the same index in second is
                    // reported in a SurfaceClosedException. Only a list with no nulls succeeds.
                    if (surfaces.isEmpty()) {
                        IllegalArgumentException ex = new IllegalArgumentException("Unable to open capture session without surfaces");
                        result = new ImmediateResult(1, ex);
                    } else if (surfaces.contains(null)) {
                        // indexOf returns the lowest index, so only the first null is reported.
                        // For example, results [s0, null, null] report element 1 of second.
                        int index = surfaces.indexOf(null);
                        DeferrableSurface surface = (DeferrableSurface) ((List) second).get(index);
                        SurfaceClosedException ex = new SurfaceClosedException("Surface closed", surface);
                        result = new ImmediateResult(1, ex);
                    } else {
                        result = FutureUtils.immediate(surfaces);
                    }
                    return result;
                }
        }
    }

    @Override
    public void onEvent(ImageReaderProxy source) {
        switch (kind) {
            case 0:
                {
                    SwitchingHandler handler = (SwitchingHandler) first;
                    handler.getClass();
                    ((ImageAvailableListener) second).onEvent(handler);
                    return;
                }
            default:
                {
                    ForwardingImageSource forwarding = (ForwardingImageSource) first;
                    forwarding.getClass();
                    ((ImageAvailableListener) second).onEvent(forwarding);
                    return;
                }
        }
    }

    @Override
    public void onTransformChanged(TransformInfo info) {
        SurfaceProcessor device = (SurfaceProcessor) first;
        device.getClass();
        InputFormat strategy = InputFormat.DEFAULT;
        if (((SurfaceRequest) second).dynamicRange.supportsYuv() && info.yuvRequested) {
            strategy = InputFormat.YUV;
        }
        GlRenderer renderer = device.renderer;
        // The renderer is checked for being initialized and for running on its GL thread before
        // any of its config is touched.
        ThreadUtils.checkState(renderer.initialized, true);
        ThreadUtils.checkThread(renderer.glThread);
        // The config is reapplied only when the format actually changes, so repeated identical
        // updates leave the renderer alone.
        if (renderer.inputFormat != strategy) {
            renderer.inputFormat = strategy;
            renderer.applyConfig(renderer.currentConfig);
        }
    }

    @Override
    public void onComplete() {
        // Passes the consent module and the pending promise to the module's static g.
        ReactNativeGoogleMobileAdsConsentModule.g((ReactNativeGoogleMobileAdsConsentModule) first, (Promise) second);
    }

    /**
     * Opens a new stream from the source and hands it, with the target, to the job's decoder. A
     * null stream becomes an IllegalStateException before the decoder runs.
     */
    public void decodeInto(DecodeTarget decodeTarget) throws IOException {
        DecodeJob job = (DecodeJob) second;
        Checks.notNullParameter("this$0", job);
        StreamSource source = (StreamSource) first;
        Checks.notNull(source);
        InputStream stream = source.openStream();
        if (stream == null) {
            throw new IllegalStateException("Required value was null.");
        }
        ((StreamDecoder) job.decoder).decode(stream, decodeTarget);
    }

    @Override
    public void onPaidEvent(AdValue value) {
        ReactNativeGoogleMobileAdsFullScreenAdModule module = (ReactNativeGoogleMobileAdsFullScreenAdModule) first;
        Checks.notNullParameter("this$0", module);
        AdEventInfo info = (AdEventInfo) second;
        Checks.notNullParameter("this$1", info);
        Checks.notNullParameter("adValue", value);
        WritableMap map = Arguments.createMap();
        // The value arrives in micros and is scaled by one millionth. For example, 2500000 micros
        // becomes 2.5.
        map.putDouble("value", value.getValueMicros() * 1e-06);
        // The precision type is an integer and is widened to a double for the map.
        map.putDouble("precision", value.getPrecisionType() * 1.0);
        map.putString("currency", value.getCurrencyCode());
        // The event goes out as "paid", using the request id and ad unit id from the event info,
        // with null in the fourth slot.
        module.sendAdEvent("paid", info.requestId, info.adUnitId, null, map);
    }

    /**
     * Each branch starts the work and completes completer later. The returned value is a label, except
     * kind 6, which returns second.
     */
    @Override
    public Object attach(Callback completer) {
        Object value = second;
        Object owner = first;
        switch (kind) {
            case 5:
                {
                    ((VideoCaptureUseCase) owner).getClass();
                    // The completer's hash code tags the stream-update option, and the same hash
                    // appears in hex in the returned label. For example, hash 6699 gives the label
                    // suffix [0x1a2b].
                    Integer integer = completer.hashCode();
                    StreamUpdateHolder holder = (StreamUpdateHolder) value;
                    ((MutableTagBundle) holder.builder.options).values.put("androidx.camera.video.VideoCapture.streamUpdate", integer);
                    // The same flag is passed to both the stream callback and the cancellation
                    // task.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    StreamCallback callback = new StreamCallback(cancelled, completer, holder);
                    // Cancelling completer runs the cleanup task directly on the cancelling thread.
                    completer.addCancellationListener(new TaskRunnable(cancelled, holder, callback, 6), MainExecutor.direct());
                    holder.builder.addCallback(callback);
                    return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                            Integer.valueOf(completer.hashCode()));
                }
            case 6:
                {
                    DeferredValue deferred = (DeferredValue) owner;
                    Checks.notNullParameter("$this_asListenableFuture", deferred);
                    CompletableValue completable = (CompletableValue) deferred;
                    // The bridge wraps completer and the deferred, and the job runs it through a
                    // completion handler registered with the flags false and true.
                    CompletionBridge bridge = new CompletionBridge(completer, 3, completable);
                    ((JobBase) deferred).invokeOnCompletion(false, true, new CompletionHandler(bridge));
                    return value;
                }
            case 7:
                {
                    TextureViewImpl view = (TextureViewImpl) owner;
                    view.getClass();
                    Logger.debug("TextureViewImpl", "Surface set on Preview.");
                    SurfaceRequest request = view.surfaceRequest;
                    DirectExecutor executor = MainExecutor.direct();
                    CompleterCallback release = new CompleterCallback(4, completer);
                    Surface surface = (Surface) value;
                    // The direct executor means the release callback that wraps completer runs on
                    // whatever thread the request reports its result from.
                    request.provideSurface(surface, executor, release);
                    return "provideSurface[request=" + view.surfaceRequest + " surface=" + surface + "]";
                }
            case 10:
                {
                    ((StillCaptureHandler) owner).getClass();
                    CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(0, completer);
                    ((CaptureResults) value).submit(adapter);
                    return "submitStillCapture";
                }
            case 11:
                {
                    ScreenFlashHandler handler = (ScreenFlashHandler) owner;
                    handler.getClass();
                    HandlerExecutor executor = MainExecutor.mainThread();
                    AtomicReference atomicReference = (AtomicReference) value;
                    // The start work is posted to the main thread, and it carries the handler, the
                    // atomic reference and completer.
                    executor.execute(new TaskRunnable(handler, atomicReference, completer, 17));
                    return "OnScreenFlashStart";
                }
            case 14:
                {
                    ZoomControl zoomControl = (ZoomControl) owner;
                    zoomControl.getClass();
                    ZoomValues zoomState = (ZoomValues) value;
                    TaskRunnable task = new TaskRunnable(zoomControl, completer, zoomState, 18);
                    // The zoom update runs on the zoom control's own executor, not on the caller's
                    // thread.
                    zoomControl.executor.execute(task);
                    return "setZoomRatio";
                }
            case 16:
                {
                    CameraInitializer initializer = (CameraInitializer) owner;
                    initializer.getClass();
                    // The start time is read before the task is queued, then passed to it together
                    // with the context and the executor.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Context context = (Context) value;
                    Executor executor = initializer.executor;
                    executor.execute(new InitTask(initializer, context, executor, 1, completer, elapsedRealtime));
                    return "CameraX initInternal";
                }
            default:
                {
                    SurfaceRequest request = (SurfaceRequest) owner;
                    request.getClass();
                    ((AtomicReference) value).set(completer);
                    return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                }
        }
    }
}
