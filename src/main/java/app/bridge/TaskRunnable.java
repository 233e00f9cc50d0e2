/*
 * Runs one deferred task chosen by kind and reads its owner and two arguments as the fixed types
 * that branch expects, so whoever builds an instance must pair the kind with matching objects.
 * Kinds 0 through 19 each have their own case, and every other value takes the default branch. The
 * tasks cover surface requests and zoom, video encoder session setup and codec stop or reset,
 * audio callback registration, observer and capture-callback registration, emoji metadata loading,
 * pooled statement execution and request bookkeeping. Every effect lands on the owner or on the
 * arguments, never on the runnable itself.
 */
package app.bridge;

import B.SurfaceNotInUseListener;
import B.CameraCaptureCallback;
import B.LiveDataObserver;
import B.StateObserver;
import B4.DefaultEmojiConfig;
import B4.EmojiLoadCallback;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.google.android.gms.internal.ads.Ul;

import app.audio.AudioSource;
import app.camera.ImmutableZoomState;
import app.camera2.ScreenFlashHandler;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.executors.SequentialExecutor;
import app.future.CancelableFuture;
import app.futures.Futures;
import app.futures.ImmediateResult;
import app.processing.VideoEncoderSession;
import app.quirks.Quirks;
import app.support.Logger;
import app.util.CallbackFutures;
import app.wrapper.SwitchingHandler;
import app.zoom.ZoomControl;
import camera.CameraControl;
import core.SurfaceRequest;
import core.ZoomValues;
import media.capabilities.Pipeline;
import media.capabilities.ScheduledRetry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Merged runnables; {@code kind} selects which task {@link #run()} performs.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch of run(). A value outside 0 to 19 does not fail; it runs the default
     * branch.
     */
    public final int kind;
    /**
     * Cast in run() to a type that depends on kind. A mismatch shows up only when run() executes,
     * as a ClassCastException.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Always builds a kind 9 task. The int parameter is never read, and the message and cause
     * become the two arguments of the a0.EncodeException.
     */
    public TaskRunnable(a0.EncoderCallback callback, int unused, String message, Throwable cause) {
        this.kind = 9;
        this.owner = callback;
        this.firstArg = message;
        this.secondArg = cause;
    }

    /**
     * kind comes last here but first in the fields. Both arguments are stored as given, including
     * null.
     */
    public TaskRunnable(Object owner, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    // Applies the requested zoom state, or resets it when the camera is not active.
    private final void submitZoomState() {
        ZoomControl zoomControl = (ZoomControl) owner;
        Callback completer = (Callback) firstArg;
        ZoomValues zoomState = (ZoomValues) secondArg;
        // When active is false, zoom resets to 1.0, the reset state is published, and the completer
        // fails with "Camera is not active.".
        if (!zoomControl.active) {
            ImmutableZoomState defaultState;
            // setZoomRatio(1.0F) and the snapshot are taken under the same object's lock, so the
            // snapshot shows the reset value.
            synchronized (zoomControl.zoomState) {
                zoomControl.zoomState.setZoomRatio(1.0F);
                defaultState = ImmutableZoomState.copyOf(zoomControl.zoomState);
            }
            zoomControl.publish(defaultState);
            completer.setException(new errors.ControlInactiveException("Camera is not active."));
        } else {
            // The completer is handed on with the requested ratio, so completing it is left to
            // zoomImpl. The session config is updated only in this active branch.
            zoomControl.zoomImpl.setZoomRatio(zoomState.getZoomRatio(), completer);
            zoomControl.control.updateSessionConfig();
        }
    }

    @Override
    public void run() {
        // Each case casts the fields itself, so the same fields mean different things from case to
        // case.
        switch (kind) {
            case 0: {
                // The observer in firstArg is passed to i only when it is non-null. The observer
                // in secondArg is always passed to f, and i runs first.
                androidx.lifecycle.y_2 liveData =
                        (androidx.lifecycle.A_2) ((Ul) owner).Y;
                LiveDataObserver previousObserver = (LiveDataObserver) firstArg;
                if (previousObserver != null) {
                    liveData.i(previousObserver);
                }
                liveData.f((LiveDataObserver) secondArg);
                return;
            }
            case 1:
                // Exactly one of the two runnables runs, chosen by runFirst as it stands when this
                // task runs, not when the task was built. Case 3 does the same for a different
                // owner type.
                if (((L.RunnableChoice) owner).runFirst) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
                return;
            case 2:
                ((B1.EntryCopier) owner).copy((L.MapHolder) firstArg, (Map.Entry) secondArg);
                return;
            case 3:
                if (((M.RunnableSwitch) owner).runFirst) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
                return;
            case 4: {
                final Pipeline recorder = (Pipeline) owner;
                // The old request is read before the fields are replaced. A request that is
                // already serviced is dropped without a call.
                final SurfaceRequest currentRequest = recorder.surfaceRequest;
                // The replaced request is refused only while it is not yet serviced.
                if (currentRequest != null && !currentRequest.isServiced()) {
                    recorder.surfaceRequest.willNotProvideSurface();
                }
                // The new request and capture target are stored before configure runs, and
                // configure then gets them from the same fields.
                recorder.surfaceRequest = (SurfaceRequest) firstArg;
                recorder.captureTarget = (CaptureTarget) secondArg;
                recorder.configure(recorder.surfaceRequest, recorder.captureTarget, true);
                return;
            }
            case 5: {
                final ScheduledRetry retry = (ScheduledRetry) owner;
                final SurfaceRequest surfaceRequest = (SurfaceRequest) firstArg;
                final Pipeline recorder = retry.pipeline;
                // A request that is already serviced is ignored outright, so the session state is
                // never looked at. For example, in state 1 with the same request and no persistent
                // recording, ignore becomes true and the method logs and returns. With a different
                // request it falls through and builds a new session.
                boolean ignore = surfaceRequest.isServiced();
                if (!ignore) {
                    final VideoEncoderSession session = (VideoEncoderSession) recorder.pendingSession;
                    int state = s.StateIndex.of(session.state);
                    // States 1 and 3 ignore the request only if the current session already holds
                    // this same request and no persistent recording is in progress. States 0, 2 and
                    // 4 always rebuild, and any other state throws.
                    if (state == 1 || state == 3) {
                        // Keep a session that already serves this request
                        ignore = session.request == surfaceRequest && !recorder.persistentRecordingInProgress();
                    } else if (state != 0 && state != 2 && state != 4) {
                        throw new IllegalStateException("State " + T.EncoderSessionStates.nameOf(session.state) + " is not handled");
                    }
                }
                if (ignore) {
                    Logger.warn("Recorder",
                            "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced()
                                    + " VideoEncoderSession: " + recorder.pendingSession + " has been configured with a persistent "
                                    + "in-progress recording.");
                    return;
                }
                final q.EncoderFactory encoderFactory = recorder.encoderFactory;
                final Executor executor = recorder.encoderExecutor;
                final SequentialExecutor sequentialExecutor = recorder.executor;
                // A new session is built for every request that is not ignored. The old
                // pendingSession is not reused.
                final VideoEncoderSession newSession = new VideoEncoderSession(encoderFactory, sequentialExecutor, executor);
                final T.VideoEncoderInfo encoderInfo = recorder.encoderInfo;
                final V.VideoSpec videoSpec = recorder.videoSpec;
                final CancelableFuture configured;
                // A newly built session is expected to be at state index 0. Otherwise the
                // exception is wrapped in an ImmediateResult and no futures are set up.
                if (s.StateIndex.of(newSession.state) != 0) {
                    final IllegalStateException ex = new IllegalStateException(
                            "configure() shouldn't be called in ".concat(T.EncoderSessionStates.nameOf(newSession.state)));
                    configured = new ImmediateResult(1, ex);
                } else {
                    // state, request and the two futures are all set before configuration starts.
                    // The resolvers with selectors 0 and 1 give releasedFuture and readyFuture.
                    newSession.state = 2;
                    newSession.request = surfaceRequest;
                    Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                    newSession.releasedFuture = CallbackFutures.from(new T.SessionCompleterResolver(newSession, 0));
                    newSession.readyFuture = CallbackFutures.from(new T.SessionCompleterResolver(newSession, 1));
                    final CaptureTarget useCase = (CaptureTarget) secondArg;
                    final CompleterFuture future =
                            CallbackFutures.from(new T.EncoderSessionConfigurer(newSession, surfaceRequest, useCase, videoSpec, encoderInfo));
                    // This callback runs on the session's own executor. The SwitchingHandler added
                    // below runs on the sequential executor.
                    Futures.addCallback(future, new C1.EncoderConfigCallback(15, newSession), newSession.executor);
                    // The handler gets a view of future wrapped by nonCancellationPropagating, not
                    // future itself.
                    configured = Futures.nonCancellationPropagating(future);
                }
                // recorder.pendingSession is replaced even when configuring failed. The outcome goes
                // to a SwitchingHandler on the sequential executor.
                recorder.pendingSession = newSession;
                Futures.addCallback(configured, new SwitchingHandler(retry, newSession, 10, false), sequentialExecutor);
                return;
            }
            case 6: {
                // The state check throws before anything changes when this runs off the main
                // thread. The flag in owner is set before the callback is removed from both lists.
                util.Preconditions.checkState("Surface update cancellation should only occur on main thread.", B4.Threads.isMainThread());
                ((AtomicBoolean) owner).set(true);
                final StreamUpdateHolder binding = (StreamUpdateHolder) firstArg;
                final ArrayList callbacks = binding.builder.callbacks;
                final CameraCaptureCallback callback = (CameraCaptureCallback) secondArg;
                callbacks.remove(callback);
                binding.singleCallbacks.remove(callback);
                return;
            }
            case 7: {
                final AudioSource audioSource = (AudioSource) owner;
                // State index 0 stores the executor and callback. Indices 1 and 2 throw
                // AssertionError, and any other index returns without storing anything.
                int state = s.StateIndex.of(audioSource.state);
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio "
                                + "source is started.");
                    }
                } else {
                    audioSource.callbackExecutor = (Executor) firstArg;
                    audioSource.callback = (Ul) secondArg;
                }
                return;
            }
            case 8: {
                final W.EncoderInput encoderInput = ((W.EncoderWrapper) owner).input;
                final SequentialExecutor executor = (SequentialExecutor) secondArg;
                // firstArg is the state callback and secondArg the executor it is registered with.
                encoderInput.setStateCallback((T.InputStateCallback) firstArg, executor);
                return;
            }
            case 9: {
                // The message and cause come from the kind 9 constructor. onError is called on
                // whatever thread runs this task.
                final a0.EncodeException error = new a0.EncodeException((String) firstArg, (Throwable) secondArg);
                ((a0.EncoderCallback) owner).onError(error);
                return;
            }
            case 10: {
                final a0.CodecEncoder encoder = (a0.CodecEncoder) owner;
                final List list = (List) firstArg;
                final Runnable runnable = (Runnable) secondArg;
                // When the state is 8, both stop and flush are skipped, but the runnable and the
                // release or reset below still run. list is only checked to decide whether to log.
                if (encoder.state != 8) {
                    if (!list.isEmpty()) {
                        Logger.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // Flush replaces stop only for an a0.EncoderSurfaceInput input when codecStopRequested
                    // is false and the quirk is absent. Setting flushed makes reset() skip below.
                    if (encoder.input instanceof a0.EncoderSurfaceInput && !encoder.codecStopRequested
                            && Quirks.device.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        encoder.codec.flush();
                        encoder.flushed = true;
                    } else {
                        encoder.codec.stop();
                    }
                }
                if (runnable != null) {
                    runnable.run();
                }
                // state is read after the runnable has run, so changes it makes are honoured.
                final int state = encoder.state;
                // Worked example: in state 5 with a surface input, no stop requested and the quirk
                // absent, the codec is flushed and flushed is set. The runnable runs, state is
                // still 5, so reset is skipped, the state becomes 1 and start() is called.
                if (state == 7) {
                    encoder.release();
                } else {
                    if (!encoder.flushed) {
                        encoder.reset();
                    }
                    // setState(1) comes before start() and pause(). State 7 releases instead and
                    // never reaches this point.
                    encoder.setState(1);
                    // States 5 and 6 both call start(). Only 6 also calls pause().
                    if (state == 5 || state == 6) {
                        encoder.start();
                        if (state == 6) {
                            encoder.pause();
                        }
                    }
                }
                return;
            }
            case 11: {
                a0.StateObservable observable = (a0.StateObservable) owner;
                Map map = observable.observers;
                StateObserver observer = (StateObserver) firstArg;
                // A null observer or executor throws before the map changes. Putting an observer
                // that is already present replaces its executor.
                Objects.requireNonNull(observer);
                Executor executor = (Executor) secondArg;
                Objects.requireNonNull(executor);
                map.put(observer, executor);
                V.ObservedState state = observable.state;
                // A new observer immediately receives the current state on its own executor.
                executor.execute(new T.PostedTask(observer, 13, state));
                return;
            }
            case 12: {
                Executor executor = (Executor) firstArg;
                a0.EncoderCallback callback = (a0.EncoderCallback) secondArg;
                a0.CodecEncoder encoder = ((a0.EncoderHandle) owner).encoder;
                // State 8 posts nothing. A null callback throws NullPointerException, which the
                // catch does not handle. Only a rejected post is logged, and it is not rethrown.
                if (encoder.state != 8) {
                    try {
                        Objects.requireNonNull(callback);
                        executor.execute(new a0.StoppedNotifier(callback, 1));
                    } catch (RejectedExecutionException e) {
                        Logger.error(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                return;
            }
            case 13: {
                w5.EmojiMetadataLoader loader = (w5.EmojiMetadataLoader) owner;
                EmojiLoadCallback loaderCallback = (EmojiLoadCallback) firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                // Any Throwable, including the one raised for a null config, reaches onFailed and
                // then shuts the executor down. On success the executor stays running.
                try {
                    androidx.emoji2.text.g_2 config = DefaultEmojiConfig.create((Context) loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.q_2 metadataLoader =
                            (androidx.emoji2.text.q_2) config.b;
                    // The executor is stored into c0 while holding a0, before c is called on the
                    // same object.
                    synchronized (metadataLoader.a0) {
                        metadataLoader.c0 = executor;
                    }
                    ((androidx.emoji2.text.j_2) config.b).c(
                            new androidx.emoji2.text.l_2(loaderCallback, executor));
                } catch (Throwable th) {
                    loaderCallback.onFailed(th);
                    executor.shutdown();
                }
                return;
            }
            case 14: {
                d0.SurfaceRequestCallback surfaceCallback = ((preview.SurfaceViewImpl) owner).surfaceCallback;
                // cancelPendingRequest runs first whatever the cancelNextRequest flag holds. The
                // flag is read only after that call.
                surfaceCallback.cancelPendingRequest();
                boolean cancelled = surfaceCallback.cancelNextRequest;
                SurfaceRequest surfaceRequest = (SurfaceRequest) firstArg;
                // A cancelled callback clears its flag, refuses the request and completes its
                // requestDone with null, without storing the request.
                if (cancelled) {
                    surfaceCallback.cancelNextRequest = false;
                    surfaceRequest.willNotProvideSurface();
                    surfaceRequest.requestDone.set(null);
                } else {
                    surfaceCallback.request = surfaceRequest;
                    surfaceCallback.surfaceReleaseListener = (SurfaceNotInUseListener) secondArg;
                    final Size size = surfaceRequest.resolution;
                    // surfaceProvided is cleared before tryToProvideSurface() runs, so that call
                    // starts from an unprovided state.
                    surfaceCallback.requestedSize = size;
                    surfaceCallback.surfaceProvided = false;
                    // When tryToProvideSurface() is false, the holder is sized to the request so a new
                    // Surface gets created.
                    if (!surfaceCallback.tryToProvideSurface()) {
                        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceCallback.host.view.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            case 15: {
                w2.PooledStatement statement = (w2.PooledStatement) secondArg;
                q2.StatementRunner store = (q2.StatementRunner) owner;
                q2.q_2 pool = (q2.q_2) store.pool;
                J1.StatementKey key = (J1.StatementKey) firstArg;
                // The finally block gives the statement back to the pool and clears its bindings
                // even when execute throws. The exception still propagates after that.
                try {
                    store.execute(key, statement);
                } finally {
                    pool.release(key, statement);
                    w2.PooledStatement.clearBindings(statement);
                }
                return;
            }
            case 16: {
                // The callback joins the registry's set, and its executor from firstArg is stored
                // in the executors map under the same callback.
                d0.CaptureCallbackSet registry = ((CameraControl) owner).sessionCallbacks;
                HashSet callbacks = registry.callbacks;
                CameraCaptureCallback callback = (CameraCaptureCallback) secondArg;
                callbacks.add(callback);
                registry.executors.put(callback, (Executor) firstArg);
                return;
            }
            case 17: {
                ScreenFlashHandler screenFlashTask = (ScreenFlashHandler) owner;
                Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                long currentTimeMillis = System.currentTimeMillis();
                // Expiration is three seconds after the current wall-clock time. For example,
                // 1,000 ms now gives 4,000 ms.
                long expirationMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis;
                // The listener is read from the AtomicReference when this runs, so whatever it
                // holds at that moment is passed, null included.
                H.ScreenFlashListener listener = (H.ScreenFlashListener) ((AtomicReference) firstArg).get();
                screenFlashTask.flash.apply(expirationMillis, listener);
                ((Callback) secondArg).set(null);
                return;
            }
            case 18:
                submitZoomState();
                return;
            case 19:
                ((t.SessionStateCallbackWrapper) owner).callback.onSurfacePrepared((CameraCaptureSession) firstArg, (Surface) secondArg);
                return;
            // Every kind other than 0 to 19 lands here. It logs, then passes secondArg to remove
            // on the monitor's b.
            default: {
                final com.facebook.react.runtime.e_2 monitor = (com.facebook.react.runtime.e_2) owner;
                Log.d("RequestMonitor", "RequestListener " + (s.RequestCompleteListener) firstArg + " done " + monitor);
                monitor.b.remove((CancelableFuture) secondArg);
                return;
            }
        }
    }
}
