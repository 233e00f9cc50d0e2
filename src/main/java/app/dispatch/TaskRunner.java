/*
 * Bundles many unrelated small jobs into one Runnable that executors, UI-thread posts and
 * callbacks can run. The kind number picks one branch of run(), and that branch casts target and
 * payload to the types it expects. Kinds 0 to 3 hand image-capture results from the main thread to
 * a core executor, chaining into kinds 5 and 6 or a ResultPublisher. Other branches deliver future
 * and observable values and create the React context: kind 12 queues kind 13 on the native modules
 * thread, and kind 14 resumes the host. The rest set up GL surfaces for preview and dual
 * processors, attach a root view and drain its queued mount items, or keep listener and surface
 * bookkeeping. Any throwable escaping a branch is rethrown unchanged.
 */
package app.dispatch;

import app.bridge.DeferrableSurface;
import app.bridge.FutureResultCallback;
import app.bridge.FutureTask;
import app.bridge.ListenerBinding;
import app.bridge.ListenerRegistry;
import app.bridge.ObservableSubscription;
import app.bridge.ObservableValue;

import app.function.Consumer;

import util.Preconditions;
import common.ResultFactory;
import common.ThreadAssertions;

import app.support.Logger;

import app.bridge2.FabricActivityView;
import app.bridge2.ListenerHost;
import app.bridge2.ReactInstanceEventListener;

import app.camera.SurfaceReleaseConsumer;

import media.capabilities.CameraController;
import media.capabilities.CameraEvent;
import media.capabilities.SessionListenerEntry;

import preview.SurfaceProcessor;
import preview.PreviewStateListener;
import preview.PreviewSurfaceCallback;
import preview.PreviewSurfaceProvider;
import preview.GlRenderer;

import session.DualSurfaceProcessor;
import video.VideoSurfaceCallback;
import video.DualGlRenderer;

import threading.ThreadUtils;

import diagnostics.ReactLogger;

import mounting.MountingManager;
import mounting.MountingManagerProvider;
import mounting.RootViewState;

import web.ModuleUrlLoader;
import web.ModuleUrlSource;

import capture.CapturedImageResult;
import capture.ImageCaptureCallback;

import app.concurrent.Callback;

import continuations.ContinuationResult;

import imaging.ImageMetadata;

import checks.NullChecks;

import app.compat.multi.OutputFileResults;

import handlers.ExceptionHandler;

import app.image.ImageProxy;
import core.SurfaceRequest;
import core.ImageCaptureException;
import core.SurfaceRequestEvent;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Process;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.A_2;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.RetryableMountingLayerException;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.mounting.mountitems.MountItem;
import com.facebook.react.uimanager.D_2;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.dp;
import com.luxbingo.SoundPlayerModule;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;

import java.io.File;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {

    // selects which task run() performs
    public final int kind;
    /**
     * The object the task acts on; its type depends on kind, for example ImageCaptureHolder for
     * kinds 0 to 3 and SurfaceProcessor for kinds 16 to 18.
     */
    public final Object target;
    /**
     * The argument of the task, for example an ImageProxy for kind 0, a SurfaceRequest for kinds
     * 18 and 20, or a ListenerRegistry for the default branch.
     */
    public final Object payload;
    // kind 14 only: the context handed to the package holders
    private ReactApplicationContext context;

    /**
     * Always builds kind 14, which resumes the host if it is already in the resumed state and then
     * hands the context to each package holder.
     */
    public TaskRunner(ListenerHost listenerHost, ReactInstanceEventListener[] packageHolders, ReactApplicationContext context) {
        this.kind = 14;
        this.target = listenerHost;
        this.payload = packageHolders;
        this.context = context;
    }

    /**
     * General constructor; context stays null here, so a kind 14 built this way would hand null to
     * each package holder.
     */
    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Casts that do not match the kind fail with ClassCastException, which is caught below and
        // rethrown like any other throwable.
        try {
            // Kinds 29 and above, and negative kinds, fall to the default branch.
            switch (this.kind) {
                case 0:
                    // Kinds 0 to 3 reach the session through the holder, require the main thread
                    // and stop as soon as the session is aborted.
                    ImageCaptureSession imageCaptureSession = ((ImageCaptureHolder) this.target).session;
                    imageCaptureSession.getClass();
                    ThreadAssertions.checkMainThread();
                    if (imageCaptureSession.aborted) {
                        ((ImageProxy) this.payload).close();
                        return;
                    }
                    // The capture future must already be done; checkState fails with this message
                    // when it is not, so a final result cannot come before the captured-image
                    // step.
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", imageCaptureSession.captureFuture.delegate.isDone());
                    imageCaptureSession.markComplete();
                    ImageCaptureCore imageCaptureCore = imageCaptureSession.core;
                    imageCaptureCore.getClass();
                    // The image is handed to the core's executor inside a ResultPublisher; the
                    // main thread does not wait for it.
                    imageCaptureCore.executor.execute(new ResultPublisher(imageCaptureCore, (ImageProxy) this.payload, 1));
                    return;
                case 1:
                    ImageCaptureSession imageCaptureSession2 = ((ImageCaptureHolder) this.target).session;
                    imageCaptureSession2.getClass();
                    ThreadAssertions.checkMainThread();
                    if (imageCaptureSession2.aborted) {
                        return;
                    }
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", imageCaptureSession2.captureFuture.delegate.isDone());
                    imageCaptureSession2.markComplete();
                    ImageCaptureCore imageCaptureCore2 = imageCaptureSession2.core;
                    imageCaptureCore2.getClass();
                    // A saved-file result continues as kind 6 on the core's executor, which
                    // resumes the waiting continuation.
                    imageCaptureCore2.executor.execute(new TaskRunner(imageCaptureCore2, 6, (OutputFileResults) this.payload));
                    return;
                // Unlike kinds 0, 1 and 3, bitmap delivery skips the done check and does not mark
                // the session complete.
                case 2:
                    ImageCaptureSession imageCaptureSession3 = ((ImageCaptureHolder) this.target).session;
                    imageCaptureSession3.getClass();
                    ThreadAssertions.checkMainThread();
                    if (imageCaptureSession3.aborted) {
                        return;
                    }
                    ImageCaptureCore imageCaptureCore3 = imageCaptureSession3.core;
                    imageCaptureCore3.getClass();
                    imageCaptureCore3.executor.execute(new ResultPublisher(imageCaptureCore3, (Bitmap) this.payload, 2));
                    return;
                case 3:
                    ImageCaptureSession imageCaptureSession4 = ((ImageCaptureHolder) this.target).session;
                    imageCaptureSession4.getClass();
                    ThreadAssertions.checkMainThread();
                    if (imageCaptureSession4.aborted) {
                        return;
                    }
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", imageCaptureSession4.captureFuture.delegate.isDone());
                    imageCaptureSession4.markComplete();
                    ThreadAssertions.checkMainThread();
                    ImageCaptureCore imageCaptureCore4 = imageCaptureSession4.core;
                    imageCaptureCore4.getClass();
                    // An error continues as kind 5 on the core's executor, which fails the
                    // continuation.
                    imageCaptureCore4.executor.execute(new TaskRunner(imageCaptureCore4, 5, (ImageCaptureException) this.payload));
                    return;
                case 4:
                    ((InFlightCaptureSessions) this.target).sessions.remove((ImageCaptureSession) this.payload);
                    return;
                case 5:
                    ImageCaptureCallback imageCaptureCallback = ((ImageCaptureCore) this.target).callback;
                    // A missing callback raises IllegalStateException, which escapes run() through
                    // rethrow.
                    if (imageCaptureCallback == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    NullChecks.checkParameterNotNull("exception", (ImageCaptureException) this.payload);
                    ContinuationResult continuationResult = (ContinuationResult) imageCaptureCallback.continuation;
                    // The continuation is resumed only while isActive is true; otherwise the
                    // exception is dropped without further action.
                    if (continuationResult.isActive()) {
                        continuationResult.resume(ResultFactory.failure((ImageCaptureException) this.payload));
                        return;
                    }
                    return;
                case 6:
                    ImageCaptureCallback imageCaptureCallback2 = ((ImageCaptureCore) this.target).callback;
                    // Unlike kind 5, a null callback here fails with NullPointerException.
                    Objects.requireNonNull(imageCaptureCallback2);
                    Objects.requireNonNull((OutputFileResults) this.payload);
                    ContinuationResult continuationResult2 = (ContinuationResult) imageCaptureCallback2.continuation;
                    if (continuationResult2.isActive()) {
                        Object outputFile = imageCaptureCallback2.outputFile;
                        // The URI comes from the callback's output file, not from the
                        // OutputFileResults payload, which is only null-checked.
                        URI uri = ((File) outputFile).toURI();
                        NullChecks.checkValueNotNull("toURI(...)", uri);
                        // Metadata is read from the output options held by the callback, and both
                        // it and the URI are null-checked before the continuation gets them.
                        Object metadata = ((dp) imageCaptureCallback2.outputOptions).Z;
                        NullChecks.checkValueNotNull("getMetadata(...)", metadata);
                        continuationResult2.resume(new CapturedImageResult(uri, (ImageMetadata) metadata));
                        return;
                    }
                    return;
                case 7:
                    FutureTask futureTask = (FutureTask) this.target;
                    FutureResultCallback resultCallback = (FutureResultCallback) this.payload;
                    futureTask.getClass();
                    try {
                        // keeps the checked catch clauses below legal
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The future's stored result value goes to onSuccess; an
                        // ExecutionException or InterruptedException is passed to onError instead.
                        resultCallback.onSuccess(futureTask.result.value);
                        return;
                    } catch (ExecutionException | InterruptedException e) {
                        resultCallback.onError(e);
                        return;
                    }
                case 8:
                    DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                    String stackTrace = (String) this.payload;
                    deferrableSurface.getClass();
                    try {
                        // Blocks until the termination future completes, so this kind must run on
                        // a thread that is allowed to wait.
                        deferrableSurface.terminationFuture.get();
                        // Only normal termination decrements usedCount; the log gets the new used
                        // count and the unchanged total.
                        deferrableSurface.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
                        return;
                    } catch (Exception e) {
                        // The payload string is logged as the stack trace next to the surface.
                        Logger.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                        // closed and useCount are read under the surface's lock, and the failure
                        // leaves run() as IllegalArgumentException with the original exception as
                        // cause.
                        synchronized (deferrableSurface.lock) {
                            String errorMessage = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.closed), Integer.valueOf(deferrableSurface.useCount));
                            throw new IllegalArgumentException(errorMessage, e);
                        }
                    }
                case 9:
                    ((A_2) ((Ul) this.target).Y).i((ObservableSubscription) this.payload);
                    return;
                case 10:
                    // When the value read from the target is null, the callback fails with
                    // IllegalStateException; otherwise it receives the wrapped value.
                    ObservableValue observableValue = (ObservableValue) ((A_2) ((Ul) this.target).Y).d();
                    Callback callback = (Callback) this.payload;
                    if (observableValue == null) {
                        callback.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                        return;
                    } else {
                        callback.set(observableValue.value);
                        return;
                    }
                case 11:
                    ObservableSubscription observableSubscription = (ObservableSubscription) this.target;
                    // Delivery happens only while the atomic active flag is set, so a change
                    // queued before the flag was cleared is skipped when it runs.
                    if (observableSubscription.active.get()) {
                        ObservableValue observableValue2 = (ObservableValue) this.payload;
                        observableValue2.getClass();
                        observableSubscription.observer.onChanged(observableValue2.value);
                        return;
                    }
                    return;
                case 12:
                    // Kind 12 builds the React context on whatever thread runs this task.
                    createReactContext();
                    return;
                case 13:
                    ReactApplicationContext reactApplicationContext = (ReactApplicationContext) this.payload;
                    ListenerHost listenerHost = (ListenerHost) this.target;
                    listenerHost.getClass();
                    try {
                        // Kind 12 queues this on the native modules queue thread, and a setup
                        // failure goes to the host's exception handler instead of propagating.
                        listenerHost.setupReactContext(reactApplicationContext);
                    } catch (Exception e) {
                        ((ExceptionHandler) listenerHost.exceptionHandler).handleException(e);
                    }
                    return;
                case 14:
                    resumeHostIfActive();
                    return;
                case 15:
                    SoundPlayerModule.playSound((SoundPlayerModule) this.target, (String) this.payload);
                    return;
                case 16:
                    ((SurfaceProcessor) this.target).stateListeners.add((PreviewStateListener) this.payload);
                    return;
                case 17:
                    SurfaceProcessor surfaceProcessor = (SurfaceProcessor) this.target;
                    PreviewSurfaceProvider previewSurfaceProvider = (PreviewSurfaceProvider) this.payload;
                    // The provider returns its output surface with a release consumer bound to
                    // this processor and provider, on the GL executor.
                    Surface outputSurface = previewSurfaceProvider.getSurface(surfaceProcessor.glExecutor, new SurfaceReleaseConsumer(surfaceProcessor, 1, previewSurfaceProvider));
                    surfaceProcessor.renderer.registerOutputSurface(outputSurface);
                    // The surface is registered with the renderer first, then stored in
                    // outputSurfaces keyed by its provider.
                    surfaceProcessor.outputSurfaces.put(previewSurfaceProvider, outputSurface);
                    return;
                case 18:
                    SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) this.target;
                    surfaceProcessor2.inputSurfaceCount++;
                    GlRenderer glRenderer = surfaceProcessor2.renderer;
                    // The renderer must be initialized and this must run on its GL thread, because
                    // the SurfaceTexture is created on the renderer's texture id.
                    ThreadUtils.checkState(glRenderer.initialized, true);
                    ThreadUtils.checkThread(glRenderer.glThread);
                    SurfaceTexture surfaceTexture = new SurfaceTexture(glRenderer.textureId);
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.payload;
                    // The buffer size follows the request resolution; a 1920x1080 request gives
                    // 1920x1080 buffers.
                    surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
                    Surface surface = new Surface(surfaceTexture);
                    // Transformation updates and the surface result callback both run on the GL
                    // executor; the callback keeps the texture and surface.
                    surfaceRequest.setTransformationInfoListener(surfaceProcessor2.glExecutor, new DispatchAdapter(surfaceProcessor2, 1, surfaceRequest));
                    surfaceRequest.provideSurface(surface, surfaceProcessor2.glExecutor, new PreviewSurfaceCallback(surfaceProcessor2, surfaceRequest, surfaceTexture, surface));
                    // Frame-available signals reach the processor on its GL handler.
                    surfaceTexture.setOnFrameAvailableListener(surfaceProcessor2, surfaceProcessor2.glHandler);
                    return;
                case 19:
                    PreviewSurfaceProvider previewSurfaceProvider2 = (PreviewSurfaceProvider) this.target;
                    previewSurfaceProvider2.getClass();
                    ((Consumer) ((AtomicReference) this.payload).get()).accept(new SurfaceRequestEvent(previewSurfaceProvider2));
                    return;
                case 20:
                    DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.target;
                    dualProcessor.inputSurfaceCount++;
                    SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.payload;
                    boolean primary = surfaceRequest2.primary;
                    DualGlRenderer dualRenderer = dualProcessor.renderer;
                    ThreadUtils.checkState(dualRenderer.initialized, true);
                    ThreadUtils.checkThread(dualRenderer.glThread);
                    // Primary and secondary requests are backed by the renderer's two separate
                    // texture ids.
                    SurfaceTexture surfaceTexture2 = new SurfaceTexture(primary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId);
                    surfaceTexture2.setDefaultBufferSize(surfaceRequest2.resolution.getWidth(), surfaceRequest2.resolution.getHeight());
                    Surface surface2 = new Surface(surfaceTexture2);
                    VideoSurfaceCallback videoSurfaceCallback = new VideoSurfaceCallback(dualProcessor, surfaceTexture2, surface2);
                    surfaceRequest2.provideSurface(surface2, dualProcessor.glExecutor, videoSurfaceCallback);
                    // Only the secondary texture gets a frame listener; the primary texture is
                    // stored without one.
                    if (surfaceRequest2.primary) {
                        dualProcessor.primaryTexture = surfaceTexture2;
                    } else {
                        dualProcessor.secondaryTexture = surfaceTexture2;
                        surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                    }
                    return;
                case 21:
                    DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) this.target;
                    PreviewSurfaceProvider previewSurfaceProvider3 = (PreviewSurfaceProvider) this.payload;
                    // Same steps as kind 17, except the release consumer is built with the dual
                    // processor.
                    Surface outputSurface2 = previewSurfaceProvider3.getSurface(dualProcessor2.glExecutor, new SurfaceReleaseConsumer(dualProcessor2, 2, previewSurfaceProvider3));
                    dualProcessor2.renderer.registerOutputSurface(outputSurface2);
                    dualProcessor2.outputSurfaces.put(previewSurfaceProvider3, outputSurface2);
                    return;
                case 22:
                    RootViewState rootViewState = (RootViewState) this.target;
                    View view = (View) this.payload;
                    // Once the root view state is stopped, the attach request is ignored.
                    if (rootViewState.stopped) {
                        return;
                    }
                    // A view that already has this exact tag logs a soft exception and attachment
                    // continues; any other id except View.NO_ID throws; View.NO_ID passes
                    // silently.
                    if (view.getId() == rootViewState.rootTag) {
                        String message = Bw.e(new StringBuilder("Race condition in addRootView detected. Trying to set an id of ["), rootViewState.rootTag, "] on the RootView, but that id has already been set. ");
                        ReactSoftExceptionLogger.logSoftException("g", new com.facebook.react.uimanager.f(message));
                    } else if (view.getId() != View.NO_ID) {
                        ReactLogger.warn("g", "Trying to add RootTag to RootView that already has a tag: existing tag: [%d] new tag: [%d]", Integer.valueOf(view.getId()), Integer.valueOf(rootViewState.rootTag));
                        throw new com.facebook.react.uimanager.f("Trying to add a root view with an explicit id already set. React Native uses the id field to track react tags and will overwrite this field. If that is fine, explicitly overwrite the id field to View.NO_ID before calling addRootView.");
                    }
                    // The root tag becomes the view id; rootTag 11 on a view with View.NO_ID gives
                    // it id 11.
                    view.setId(rootViewState.rootTag);
                    if (view instanceof D_2) {
                        ((FabricActivityView) view).setRootViewTag(rootViewState.rootTag);
                    }
                    // The view is marked attached, and then pendingItems is drained until it is
                    // empty.
                    rootViewState.viewAttached = true;
                    MountingManagerProvider mountingManagerProvider = rootViewState.mountingManagerProvider;
                    ArrayDeque arrayDeque = rootViewState.pendingItems;
                    MountingManager mountingManager = FabricUIManager.g((FabricUIManager) ((ExceptionHandler) mountingManagerProvider).delegate);
                    mountingManager.getClass();
                    while (true) {
                        if (arrayDeque.isEmpty()) {
                            return;
                        }
                        // Items are taken in queue order, and the loop returns only once the deque
                        // is empty.
                        MountItem mountItem = (MountItem) arrayDeque.poll();
                        // Only RetryableMountingLayerException is caught, so any other exception
                        // ends the drain and leaves the remaining items queued.
                        try {
                            mountItem.a(mountingManager.innerManager);
                        } catch (RetryableMountingLayerException e) {
                            // Only b_2 items can be retried; any other item type is logged and
                            // dropped.
                            if (mountItem instanceof com.facebook.react.fabric.mounting.mountitems.b_2) {
                                com.facebook.react.fabric.mounting.mountitems.b_2 retryItem = (com.facebook.react.fabric.mounting.mountitems.b_2) mountItem;
                                int retryCount = retryItem.a;
                                // a failed item is queued for one more attempt only
                                if (retryCount == 0) {
                                    // A counter of 0 becomes 1 and the item is requeued; on a
                                    // later failure the counter is already 1, so the item is
                                    // dropped.
                                    retryItem.a = retryCount + 1;
                                    mountingManager.retryQueue.add(retryItem);
                                }
                            } else {
                                MountingManager.logMountFailure(mountItem, "dispatchExternalMountItems: mounting failed with " + e.getMessage());
                            }
                        }
                    }
                case 23:
                    ModuleUrlSource moduleUrlSource = (ModuleUrlSource) this.target;
                    ModuleUrlLoader moduleUrlLoader = moduleUrlSource.loader;
                    // The loader's current URL is read when the task runs and passed along with
                    // the payload string.
                    String url = moduleUrlLoader.getUrl();
                    moduleUrlLoader.handleUrl((String) this.payload, url);
                    return;
                case 24:
                    ReactNativeGoogleMobileAdsModule.b((ReactNativeGoogleMobileAdsModule) this.target, (Promise) this.payload);
                    return;
                case 25:
                    ReactNativeGoogleMobileAdsModule.a((ReactNativeGoogleMobileAdsModule) this.target, (String) this.payload);
                    return;
                case 26:
                    ((Executor) this.target).execute((Runnable) this.payload);
                    return;
                case 27:
                    ((CameraController) this.target).eventConsumer.accept((CameraEvent) this.payload);
                    return;
                case 28:
                    media.capabilities.CameraSession cameraSession = (media.capabilities.CameraSession) this.target;
                    // This is a reference comparison, so only the surface that is currently active
                    // triggers handleSurfaceClosed; any other surface is ignored.
                    if (((DeferrableSurface) this.payload) == cameraSession.activeSurface) {
                        cameraSession.handleSurfaceClosed();
                        return;
                    }
                    return;
                default:
                    SessionListenerEntry sessionListenerEntry = (SessionListenerEntry) this.target;
                    sessionListenerEntry.getClass();
                    ListenerBinding listenerBinding = (ListenerRegistry) this.payload;
                    // The entry is removed from both the owner's listeners and the binding's
                    // entries, so neither collection keeps it.
                    listenerBinding.owner.listeners.remove(sessionListenerEntry);
                    listenerBinding.entries.remove(sessionListenerEntry);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only marks this path as ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a React context on the calling thread after any destroy in progress has finished,
     * then queues setup on the native modules thread and a follow-up on the UI thread.
     */
    private final void createReactContext() {
        ListenerHost listenerHost = (ListenerHost) this.target;
        Ul creationParams = (Ul) this.payload;
        listenerHost.getClass();
        ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
        // Waits on the destroying object's monitor while it reads true, rechecking after every
        // wakeup; an interrupt is ignored and waiting continues.
        synchronized (listenerHost.destroying) {
            while (listenerHost.destroying) {
                try {
                    listenerHost.destroying.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
        // creatingContext stays true after a successful build; only the failure path below resets
        // it.
        listenerHost.creatingContext = true;
        ReactContext reactContext;
        try {
            // Display priority applies to the current thread for the rest of the build.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
            ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
            // A new executor is created from the factory in the creation parameters, and the
            // bundle loader is passed through unchanged.
            reactContext = listenerHost.buildReactContext(((JavaScriptExecutorFactory) creationParams.Y).create(), (JSBundleLoader) creationParams.Z);
        } catch (Exception e) {
            // On failure both fields are reset before the handler runs, and nothing is queued.
            listenerHost.creatingContext = false;
            listenerHost.pendingCreateRequest = null;
            ((ExceptionHandler) listenerHost.exceptionHandler).handleException(e);
            return;
        }
        try {
            // The pending request is cleared once a context exists, before any setup is queued.
            listenerHost.pendingCreateRequest = null;
            ReactMarker.logMarker(ReactMarkerConstants.PRE_SETUP_REACT_CONTEXT_START);
            SwitchRunnable switchRunnable = new SwitchRunnable(6, listenerHost);
            // Setup as kind 13 is queued before the UI-thread runnable is posted, but the two run
            // on different threads, so this order does not fix which finishes first.
            reactContext.runOnNativeModulesQueueThread(new TaskRunner(listenerHost, 13, reactContext));
            UiThreadUtil.runOnUiThread(switchRunnable);
        } catch (Exception e) {
            ((ExceptionHandler) listenerHost.exceptionHandler).handleException(e);
        }
    }

    private final void resumeHostIfActive() {
        ListenerHost listenerHost = (ListenerHost) this.target;
        ReactInstanceEventListener[] packageHolders = (ReactInstanceEventListener[]) this.payload;
        // The state check and the resume happen under the same host monitor, and listeners are
        // notified afterwards, outside it.
        synchronized (listenerHost) {
            if (listenerHost.lifecycleState == LifecycleState.RESUMED) {
                listenerHost.moveToResumedState(true);
            }
        }
        for (ReactInstanceEventListener packageHolder : packageHolders) {
            // Null slots in the array are skipped, and each non-null holder receives the stored
            // context.
            if (packageHolder != null) {
                packageHolder.onReactContextInitialized(context);
            }
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // whether checked or not.
        throw (T) thrown;
    }
}
