/*
 * Bundles many unrelated deferred actions into one Runnable. run switches on kind, casts target to
 * the type that branch needs, and performs a short action. Examples are notifying a capture
 * listener, retrying or resuming camera state, cancelling a future, releasing preview textures,
 * tearing down a mounted surface, stopping audio, remeasuring a view and loading an emoji font.
 * Branches run on whatever thread the instance is posted to; CallbackAdapter, for one, posts kind
 * 0 to the main thread. A target of the wrong type for its kind fails with ClassCastException only
 * when run is called.
 */
package app.dispatch;

import app.bridge2.ListenerHost;
import app.audio.AudioSource;
import app.bridge.TaskRunnable;
import app.camera2.CaptureHolderWrapper;
import app.camera2.StateCallback;
import app.camera2.States;
import app.camera2.ViewHolderState;
import media.capabilities.Checks;
import app.collection.SparseMap;
import app.controller.PreviewController;
import app.emoji.FontProviderHelper;
import app.fonts.FontEntry;
import app.future.CancelableFuture;
import app.holder.PreviewHolder;
import diagnostics.ReactLogger;
import app.mounting.RootViewEntry;
import app.mounting.RootViewState;
import preview.SurfaceProcessor;
import app.preview.PreviewRenderer;
import preview.PreviewSurfaceProvider;
import app.preview.PreviewTexture;
import app.preview.PreviewTextureRegistry;
import app.quirks.Quirks;
import session.DualSurfaceProcessor;
import app.support.Logger;
import app.support.MappedFiles;
import app.typeface.TypefaceFactory;
import app.util.LoadCallback;
import app.util.MetadataReader;
import app.video.EncoderTask;
import app.video.RecorderSource;
import app.views.MeasuringView;
import app.views.Refresher;
import app.work.TaskHolder;
import app.wrapper.SwitchingHandler;

import media.capabilities.AudioController;
import media.capabilities.Pipeline;
import media.capabilities.ScheduledRetry;
import media.capabilities.VideoCaptureUseCase;

import android.content.Context;
import android.graphics.Typeface;
import android.media.ImageReader;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.lifecycle.G_2;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.uimanager.B0_2;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.if_;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch of run. Every value from 0 to 28 has its own case, with 28 calling
     * loadEmojiFont, and any other value reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Loads the emoji font, builds its metadata and reports the outcome to the pending callback.
    private final void loadEmojiFont() {
        androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) target;
        // The method returns before any font work when loader.e0 is null.
        synchronized (loader.a0) {
            if (loader.e0 == null) {
                return;
            }
        }
        try {
            FontEntry font = loader.d();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.a0) {}
            }
            // Any nonzero result code throws a RuntimeException, which the outer catch turns into
            // an onFailed report.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            if_ metadata;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.Z;
                Context context = loader.X;
                helper.getClass();
                FontEntry[] fonts = {font};
                Typeface typeface = TypefaceFactory.instance.create(context, fonts, 0);
                MappedByteBuffer buffer = MappedFiles.map(loader.X, font.uri);
                // Both the typeface and the mapped font file are required, and either one being
                // null fails the whole load.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each catch ends its own trace section and rethrows, so the next catch out ends
                // the enclosing section. On success the inner section ends first and the outer one
                // ends at the next endSection.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new if_(typeface, MetadataReader.read(buffer));
                } catch (Throwable inner) {
                    Trace.endSection();
                    throw inner;
                }
                Trace.endSection();
            } catch (Throwable outer) {
                Trace.endSection();
                throw outer;
            }
            Trace.endSection();
            // The callback is read under the same lock as the early check, and only a non-null
            // callback hears the result. loader.a() is called afterwards on both the success path
            // and the failure path.
            synchronized (loader.a0) {
                LoadCallback callback = loader.e0;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.a();
        } catch (Throwable error) {
            // Any throwable, including the RuntimeExceptions thrown above, is reported through
            // onFailed instead of propagating out of run.
            synchronized (loader.a0) {
                LoadCallback callback = loader.e0;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Reached from CallbackAdapter kind 0. The target is that adapter, and the
                    // adapter's own target wraps the capture holder. A null holder skips the
                    // notification.
                    ImageCaptureHolder holder = (ImageCaptureHolder) ((CaptureHolderWrapper) ((CallbackAdapter) target).target).holder;
                    if (holder != null) {
                        holder.listener.notifyStarted();
                    }
                    return;
                }
            case 1:
                {
                    StateCallback callback = (StateCallback) target;
                    // The retry, with false, happens only while the camera's state is 4. Otherwise
                    // the run does nothing.
                    if (callback.camera.state == 4) {
                        callback.camera.retry(false);
                    }
                    return;
                }
            case 2:
                {
                    TaskHolder holder = (TaskHolder) target;
                    // The owner is resumed only while its state is 9.
                    if (((ViewHolderState) holder.owner).state == 9) {
                        ((ViewHolderState) holder.owner).resume();
                    }
                    return;
                }
            case 3:
                {
                    ((CancelableFuture) target).cancel(true);
                    return;
                }
            case 4:
                {
                    View view = (View) target;
                    // The keyboard is requested for this view using the input method service of
                    // the view's context, with no extra flags.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(view, 0);
                    return;
                }
            case 5:
                // The priority is changed on the running thread before the wrapped task starts,
                // and it stays in effect after the task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                ((Runnable) target).run();
                return;
            case 6:
                {
                    ListenerHost host = (ListenerHost) target;
                    Ul pending = host.pendingCreateParams;
                    // The params are cleared only after the background call, and only when they
                    // were present, so a second run does nothing.
                    if (pending != null) {
                        host.createContextInBackground(pending);
                        host.pendingCreateParams = null;
                    }
                    return;
                }
            case 7:
                ((PreviewSurfaceProvider) target).close();
                return;
            case 8:
                {
                    SurfaceProcessor device = (SurfaceProcessor) target;
                    // The stopped flag is set before update, so update already sees the processor
                    // as stopped.
                    device.stopped = true;
                    device.update();
                    return;
                }
            case 9:
                {
                    PreviewTextureRegistry textures = ((PreviewHolder) target).textures;
                    // Every texture in the registry is released, and a null registry means there
                    // is nothing to release.
                    if (textures != null) {
                        for (PreviewTexture texture : textures.values()) {
                            texture.release();
                        }
                    }
                    return;
                }
            case 10:
                {
                    DualSurfaceProcessor session = (DualSurfaceProcessor) target;
                    session.stopped = true;
                    session.update();
                    return;
                }
            case 11:
                {
                    PreviewTextureRegistry textures = ((PreviewController) target).textures;
                    if (textures != null) {
                        for (PreviewTexture texture : textures.values()) {
                            texture.release();
                        }
                    }
                    return;
                }
            case 12:
                {
                    RootViewState state = (RootViewState) target;
                    state.getClass();
                    // A new map records each removed id against this state while each entry's view
                    // is released. Afterwards the references are dropped, so the state no longer
                    // holds the entries, root view, context, registry or listener.
                    state.removedViews = new SparseMap();
                    for (Map.Entry entry : (Set<Map.Entry>) state.entries.entrySet()) {
                        state.removedViews.put((Integer) entry.getKey(), state);
                        RootViewState.releaseEntry((RootViewEntry) entry.getValue());
                    }
                    state.entries = null;
                    state.rootView = null;
                    state.context = null;
                    state.registry = null;
                    state.listener = null;
                    state.pendingIds.clear();
                    if (ReactFeatureFlags.enableViewRecycling) {
                        B0_2 viewCache = state.viewCache;
                        int surfaceId = state.surfaceId;
                        ArrayList views;
                        synchronized (viewCache) {
                            // The cached views are copied under the cache's lock, so recycling
                            // works on a snapshot that later cache changes do not affect.
                            views = new ArrayList<>(viewCache.X.values());
                        }
                        ArgRunnable recycle = new ArgRunnable(surfaceId, 6, views);
                        // Recycling runs right away when already on the UI thread, and is posted
                        // there otherwise.
                        if (UiThreadUtil.isOnUiThread()) {
                            recycle.run();
                        } else {
                            UiThreadUtil.runOnUiThread(recycle);
                        }
                    }
                    ReactLogger.log("g", "Surface [" + state.surfaceId + "] was stopped on SurfaceMountingManager.");
                    return;
                }
            case 13:
                ((CarouselLayoutManager) target).g0();
                return;
            case 14:
                {
                    RecorderSource encoder = (RecorderSource) target;
                    Logger.debug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                    // The encoder surface is deactivated only when the device quirk is present.
                    // Otherwise the timeout only logs.
                    if (Quirks.device.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                        Pipeline.deactivateSurface(encoder);
                    }
                    return;
                }
            case 15:
                {
                    ScheduledRetry retry = (ScheduledRetry) ((SwitchingHandler) target).second;
                    // A cancelled retry does nothing. Otherwise video setup is prepared again, and
                    // the follow-up task runs on the pipeline's executor once preparation
                    // finishes.
                    if (!retry.cancelled) {
                        Logger.debug("Recorder", "Retry setupVideo #" + retry.attempts);
                        Pipeline pipeline = retry.pipeline;
                        pipeline.prepareVideo().addListener(new TaskRunnable(retry, retry.source, retry.target, 5), pipeline.executor);
                    }
                    return;
                }
            case 16:
                ((VideoCaptureUseCase) target).updateStream();
                return;
            case 17:
                {
                    ((PreviewRenderer) target).completer.set(null);
                    return;
                }
            case 18:
                {
                    MeasuringView view = (MeasuringView) target;
                    // The width stays exact at its current size. The height is exact too, unless
                    // wrapContent is set, in which case UNSPECIFIED lets the view choose its own
                    // height.
                    int heightSpec = view.wrapContent ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            : View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY);
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), heightSpec);
                    int left = view.getLeft();
                    int top = view.getTop();
                    int right = view.getRight();
                    int bottomBase = view.getTop();
                    // Keeps the current position. Bottom is top plus the measured height, for
                    // example top 40 and measured height 100 give bottom 140.
                    view.layout(left, top, right, view.getMeasuredHeight() + bottomBase);
                    return;
                }
            case 19:
                ((Refresher) target).refresh();
                return;
            case 20:
                {
                    AudioSource source = (AudioSource) target;
                    int state = States.ordinal(source.state);
                    // Only ordinal 1 moves the source to state 1 and updates recording. Ordinal 2
                    // only logs a warning, and every other state is ignored.
                    if (state != 1) {
                        if (state == 2) {
                            Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        }
                    } else {
                        source.setState(1);
                        source.updateRecording();
                    }
                    return;
                }
            case 21:
                {
                    ((Ul) target).getClass();
                    return;
                }
            case 22:
                {
                    AudioSource source = ((AudioController) target).source;
                    // The stop request is recorded whatever the state is. Stopping starts at once
                    // only when the state is 2.
                    source.stopRequested = true;
                    if (source.state == 2) {
                        source.stopInternal();
                    }
                    return;
                }
            case 23:
                ((EncoderTask) target).signal();
                return;
            case 24:
                ((androidx.activity.k_2) target).invalidateOptionsMenu();
                return;
            case 25:
                {
                    androidx.activity.j_2 executor = (androidx.activity.j_2) target;
                    Runnable runnable = executor.Y;
                    if (runnable != null) {
                        runnable.run();
                        executor.Y = null;
                    }
                    return;
                }
            case 26:
                // Hands the target to the static b.
                androidx.activity.l_2.b((androidx.activity.l_2) target);
                return;
            case 27:
                ((ImageReader) target).close();
                return;
            case 28:
                loadEmojiFont();
                return;
            default:
                {
                    // Reached by every kind outside 0 to 28.
                    G_2 owner = (G_2) target;
                    Checks.notNullParameter("this$0", owner);
                    int resumed = owner.Y;
                    androidx.lifecycle.t_2 registry = owner.c0;
                    if (resumed == 0) {
                        owner.Z = true;
                        registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                    }
                    if (owner.X == 0 && owner.Z) {
                        registry.d(androidx.lifecycle.l_2.ON_STOP);
                        owner.a0 = true;
                    }
                    return;
                }
        }
    }

    /**
     * Always builds a kind 21 instance. Its run only calls getClass on the target, which throws
     * NullPointerException when the target is null.
     */
    public SwitchRunnable(Ul ad, boolean marker) {
        kind = 21;
        target = ad;
    }
}
