/*
 * Covers SwitchRunnable, which runs a kind-specific action against a target; the run helper builds
 * one and runs it at once on the test thread. Each test puts a real target into a chosen state,
 * applies one kind, and asserts on the result. Many tests run the same kind twice to show the
 * action depends on state, for example reopening only while REOPENING or audio stop only from
 * state 2. Static flags and device quirks are switched on only around the run that needs them.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.lifecycle.G_2;
import androidx.lifecycle.l_2;
import app.audio.AudioSource;
import app.bridge.CaptureTarget;
import app.bridge2.ListenerHost;
import app.camera2.CameraImpl;
import app.camera2.StateCallback;
import app.camera2.ViewHolderState;
import app.executors.SequentialExecutor;
import app.fonts.FontEntry;
import app.mounting.RootViewEntry;
import app.mounting.RootViewState;
import app.quirks.Quirks;
import app.util.LoadCallback;
import app.video.EncoderTask;
import app.video.RecorderSource;
import app.views.MeasuringView;
import app.work.TaskHolder;
import app.wrapper.SwitchingHandler;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.uimanager.B0_2;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.if_;
import core.SurfaceRequest;
import java.io.File;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import media.capabilities.Pipeline;
import media.capabilities.ScheduledRetry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.DualSurfaceProcessor;
import video.DualGlRenderer;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private final List<Object> seen = new ArrayList<>();

    private static void run(int kind, Object target) {
        new SwitchRunnable(kind, target).run();
    }

    @Test
    public void reopenRetriesOnlyWhileWaitingForReopen() {
        CameraImpl camera = new CameraImpl();
        // Only the REOPENING state lets kind 1 try to open; an attempt count of 1 after two runs
        // shows the second run did nothing.
        camera.state = CameraImpl.REOPENING;
        run(1, new StateCallback(camera));
        run(1, new StateCallback(camera));
        assertEquals(1, camera.openAttempts);
    }

    @Test
    public void releaseRequestReleasesVideoProcessor() {
        DualSurfaceProcessor session = new DualSurfaceProcessor(new Handler(Looper.getMainLooper()), new DualGlRenderer());
        session.stateListeners.add(() -> seen.add("released"));
        run(10, session);
        assertEquals(List.of("released"), seen);
    }

    @Test
    public void pendingCreateRequestStartsAnotherCreation() throws Exception {
        ListenerHost host = new ListenerHost(RuntimeEnvironment.getApplication(), null);
        // The pending create parameters must be consumed by kind 6 and end up null once a context
        // exists.
        host.pendingCreateParams = new Ul((JavaScriptExecutorFactory) JavaScriptExecutor::new, new JSBundleLoader());
        run(6, host);
        run(6, host);
        // Context creation finishes on another thread, so this polls up to 100 times at 20 ms,
        // roughly two seconds, before asserting.
        for (int i = 0; i < 100 && host.currentContext == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(host.currentContext);
        assertNull(host.pendingCreateParams);
    }

    @Test
    public void encoderRetryRunsSetupAgainUnlessCancelled() {
        Pipeline pipeline = new Pipeline(new SequentialExecutor(Runnable::run));
        ScheduledRetry retry = new ScheduledRetry(pipeline, new SurfaceRequest(null, true), new CaptureTarget(), 3);
        SwitchingHandler handler = new SwitchingHandler(null, 10, retry);
        Object old = pipeline.pendingSession;
        // While the retry is cancelled, kind 15 must leave the pipeline's pending session as it
        // was; once uncancelled, the rerun setup replaces it.
        retry.cancelled = true;
        run(15, handler);
        assertSame(old, pipeline.pendingSession);
        retry.cancelled = false;
        run(15, handler);
        assertNotSame(old, pipeline.pendingSession);
    }

    @Test
    public void audioStopMovesStartedSourceToConfiguredOnly() {
        AudioSource source = new AudioSource();
        // From state 2 with recording set, kind 20 must move to state 1 and clear recording, while
        // state 3 is left untouched.
        source.state = 2;
        source.recording = true;
        run(20, source);
        assertEquals(1, source.state);
        assertFalse(source.recording);
        source.state = 3;
        run(20, source);
        assertEquals(3, source.state);
    }

    @Test
    public void stoppingSurfaceReleasesViewsAndRecycling() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(root.getContext());
        root.addView(child);
        // Root tag 7 is used both for the state and for the manager's recycling list, and the
        // child view is registered under tag 42.
        RootViewState state = new RootViewState(7, new B0_2());
        ViewManager manager = new ViewManager();
        manager.recyclableViews.put(7, new ArrayList<>());
        state.viewCache.X.put("RCTView", manager);
        state.entries.put(42, new RootViewEntry(child));
        // The recycling flag is static and shared with other tests, so it is enabled only for this
        // run and reset right after.
        ReactFeatureFlags.enableViewRecycling = true;
        run(12, state);
        ReactFeatureFlags.enableViewRecycling = false;
        // Stopping must detach every child, map tag 42 to the state in removedViews, drop the
        // entries map and empty the recycling lists.
        assertEquals(0, root.getChildCount());
        assertSame(state, state.removedViews.get(42));
        assertNull(state.entries);
        assertTrue(manager.recyclableViews.isEmpty());
    }

    @Test
    public void emojiFontLoadReportsMetadataOrFailure() throws Exception {
        File font = File.createTempFile("emoji", ".ttf");
        // A 32-byte buffer written to a temp file serves as the font; with result code 0 the
        // loader must report 0xcafe from the metadata's first int.
        ByteBuffer data = ByteBuffer.allocate(32).putShort(4, (short) 1)
                .putInt(12, 0x6d657461).putInt(20, 28).putInt(24, 4).putInt(28, 0xcafe);
        Files.write(font.toPath(), data.array());
        int[] code = {0};
        androidx.emoji2.text.q_2 loader = new androidx.emoji2.text.q_2(RuntimeEnvironment.getApplication(),
                context -> new FontEntry(Uri.fromFile(font), code[0]));
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(if_ metadata) { seen.add(metadata.metadata.getInt(0)); }
            public void onFailed(Throwable error) { seen.add(error.getMessage()); }
        };
        // The callback is assigned before each run; with code 2 the failure message carries the
        // code in parentheses, as the final assertion spells out.
        loader.e0 = callback;
        run(28, loader);
        code[0] = 2;
        loader.e0 = callback;
        run(28, loader);
        assertEquals(List.of(0xcafe, "fetchFonts result is not OK. (2)"), seen);
    }

    @Test
    public void processLifecycleDispatchesPauseThenStop() {
        G_2 owner = new G_2();
        // Kind 29 must dispatch pause strictly before stop and set a0.
        run(29, owner);
        assertEquals(List.of(l_2.ON_PAUSE, l_2.ON_STOP), owner.c0.events);
        assertTrue(owner.a0);
    }

    @Test
    public void viewJobsShowKeyboardRelayoutAndResume() {
        EditText text = new EditText(RuntimeEnvironment.getApplication());
        // Kind 4 must show the soft keyboard for this EditText, which the shadow input method
        // manager reports.
        run(4, text);
        assertTrue(shadowOf((InputMethodManager) text.getContext().getSystemService("input_method")).isSoftInputVisible());
        MeasuringView view = new MeasuringView(text.getContext());
        // Layout 10,40 to 110,140 gives a 100 by 100 box, and kind 18 remeasures to it keeping
        // bottom 140. With wrapContent and minimum height 60, bottom becomes 100, which is top 40
        // plus 60.
        view.layout(10, 40, 110, 140);
        run(18, view);
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
        assertEquals(140, view.getBottom());
        view.wrapContent = true;
        view.setMinimumHeight(60);
        run(18, view);
        assertEquals(100, view.getBottom());
        ViewHolderState owner = new ViewHolderState();
        // Kind 2 on a TaskHolder must move its owner into RESUMED.
        run(2, new TaskHolder(owner));
        assertEquals(ViewHolderState.RESUMED, owner.state);
    }

    @Test
    public void recorderStopTimeoutAndSignals() {
        RecorderSource source = new RecorderSource(new Pipeline(new SequentialExecutor(Runnable::run)));
        // Without the quirk the encoder surface stays active. The quirk list is global, so the
        // deactivate quirk is added for one run only and cleared afterwards.
        run(14, source);
        assertTrue(source.surfaceActive);
        Quirks.device.quirks.add(new DeactivateEncoderSurfaceBeforeStopEncoderQuirk());
        run(14, source);
        Quirks.device.quirks.clear();
        assertFalse(source.surfaceActive);
        EncoderTask task = new EncoderTask();
        run(23, task);
        // Kind 23 must count the task's latch down to zero.
        assertEquals(0, task.done.getCount());
        androidx.activity.j_2 drawn = new androidx.activity.j_2();
        drawn.Y = () -> seen.add("drawn");
        run(25, drawn);
        // Running twice yet seeing "drawn" once shows the callback fires only on the first run.
        run(25, drawn);
        assertEquals(List.of("drawn"), seen);
    }
}
