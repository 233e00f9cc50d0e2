/*
 * Exercises TaskRunnable, which takes three objects and an int case and runs the behaviour for
 * that case, against camera zoom, recorder setup, LiveData observer swaps, plain runnables, audio
 * callbacks, stream callback removal, screen flash, emoji loading and statement pooling. Most
 * collaborators are built on direct executors, so run() finishes its work before the assertions
 * that follow.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.util.Size;

import app.audio.AudioSource;
import app.camera.ImmutableZoomState;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.encoder.Encoder;
import app.encoder.SurfaceInput;
import app.executors.SequentialExecutor;
import app.processing.VideoEncoderSession;
import app.zoom.ZoomControl;
import camera.CameraControl;
import core.SurfaceRequest;
import media.capabilities.Pipeline;
import media.capabilities.RecorderState;
import media.capabilities.StreamCallback;

import com.google.android.gms.internal.ads.Ul;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Builds a callback around a fresh future so a test can check whether the task completed it.
     */
    private static Callback callback() {
        return new Callback(new CompleterFuture());
    }

    @Test
    public void zoom() {
        CameraControl control = new CameraControl(Runnable::run);
        ZoomControl zoom = new ZoomControl(Runnable::run, new s.MutableZoomState(1, 4), new s.ZoomImpl(), control);
        zoom.zoomState.setZoomRatio(3);
        Callback done = callback();
        // While the zoom control is inactive, case 18 leaves the published ratio at 1, not the 3
        // set above, and still completes the callback.
        new TaskRunnable(zoom, done, new s.MutableZoomState(1, 4), 18).run();
        assertTrue(zoom.published.getZoomRatio() == 1 && done.future.isDone());
        zoom.active = true;
        // Once active, the ratio 2 from the given state reaches the zoom implementation and causes
        // one camera session update.
        new TaskRunnable(zoom, callback(), new ImmutableZoomState(2, 4, 1, 0), 18).run();
        assertTrue(zoom.zoomImpl.ratio == 2 && control.sessionUpdates == 1);
    }

    @Test
    public void recorderSetup() {
        Pipeline recorder = new Pipeline(new SequentialExecutor(Runnable::run));
        Encoder encoder = new Encoder(new MediaFormat(), new SurfaceInput());
        recorder.encoderFactory = (executor, spec, info) -> encoder;
        SurfaceRequest old = new SurfaceRequest(new Size(4, 4), true);
        recorder.surfaceRequest = old;
        // Case 4 with a new 8x8 request services the earlier 4x4 request, creates the encoder
        // through the factory and leaves the recorder idling with its pending session in state 4.
        new TaskRunnable(recorder, new SurfaceRequest(new Size(8, 8), true), new CaptureTarget(), 4).run();
        assertTrue(old.isServiced());
        assertSame(encoder, recorder.videoEncoder);
        assertEquals(4, ((VideoEncoderSession) recorder.pendingSession).state);
        assertEquals(RecorderState.IDLING, recorder.state);
    }

    @Test
    public void newRequestCancelsOldRetry() {
        Pipeline recorder = new Pipeline(new SequentialExecutor(Runnable::run));
        Encoder encoder = new Encoder(new MediaFormat(), new SurfaceInput());
        int[] calls = {0};
        recorder.encoderFactory = (executor, spec, info) -> {
            // The counter makes the first factory call throw and every later call return the
            // encoder.
            if (calls[0]++ == 0) throw new IllegalStateException("no codec");
            return encoder;
        };
        // The first setup fails and schedules a retry; the second succeeds; the third reconfigures an idling recorder.
        for (int size = 8; size <= 32; size *= 2) {
            new TaskRunnable(recorder, new SurfaceRequest(new Size(size, size), true), new CaptureTarget(), 4).run();
        }
        // Runs main-looper work due within the retry delay, so the end state must still hold after
        // the retry scheduled by the first failure would have fired.
        ShadowLooper.idleMainLooper(Pipeline.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        assertSame(encoder, recorder.videoEncoder);
        assertEquals(RecorderState.IDLING, recorder.state);
    }

    @Test
    public void liveDataObservers() {
        androidx.lifecycle.A_2 live = new androidx.lifecycle.A_2();
        B.LiveDataObserver old = v -> { }, next = v -> { };
        live.f(old);
        // Case 0 removes the second argument as an observer and adds the third; with null to
        // remove, the next call just adds old back, leaving next followed by old.
        new TaskRunnable(new Ul(live, null), old, next, 0).run();
        new TaskRunnable(new Ul(live, null), null, old, 0).run();
        assertEquals(Arrays.asList(next, old), live.observers);
        s.CameraStateLiveData state = new s.CameraStateLiveData();
        // The dispatcher built with case 0 sets the camera-state LiveData's value to OPEN.
        new CallbackDispatcher(0, state).n0("OPEN");
        assertEquals("OPEN", state.d());
    }

    @Test
    public void plainRunnables() {
        StringBuilder ran = new StringBuilder();
        Runnable a = () -> ran.append('a'), b = () -> ran.append('b');
        L.RunnableChoice first = new L.RunnableChoice();
        first.runFirst = true;
        // The result "ab" shows a ran for the choice with runFirst set and then b ran for the
        // switch.
        new TaskRunnable(first, a, b, 1).run();
        new TaskRunnable(new M.RunnableSwitch(), a, b, 3).run();
        assertEquals("ab", ran.toString());
        L.MapHolder target = new L.MapHolder();
        // Case 2 copies the entry into the holder's map.
        new TaskRunnable(new B1.EntryCopier(), target, new AbstractMap.SimpleEntry<>("k", 1), 2).run();
        assertEquals(1, target.map.get("k"));
    }

    /**
     * Passes only if an AssertionError is thrown, either by the non-null check or by the second
     * case-7 run after the source moves to state 2.
     */
    @Test(expected = AssertionError.class)
    public void audioCallback() {
        AudioSource source = new AudioSource();
        java.util.concurrent.Executor direct = Runnable::run;
        new TaskRunnable(source, direct, null, 7).run();
        assertNotNull(source.callbackExecutor);
        source.setState(2);
        new TaskRunnable(source, direct, null, 7).run();
    }

    @Test
    public void streamUpdateCancel() {
        StreamUpdateHolder holder = new StreamUpdateHolder(null);
        AtomicBoolean done = new AtomicBoolean();
        StreamCallback cb = new StreamCallback(done, callback(), holder);
        holder.builder.addCallback(cb);
        // Case 6 sets the done flag and removes the callback from both the builder's callbacks and
        // singleCallbacks.
        new TaskRunnable(done, holder, cb, 6).run();
        assertTrue(done.get() && holder.builder.callbacks.isEmpty() && holder.singleCallbacks.isEmpty());
    }

    @Test
    public void screenFlash() throws Exception {
        long[] expiry = new long[1];
        Callback done = callback();
        new TaskRunnable(new app.camera2.ScreenFlashHandler((t, l) -> expiry[0] = t, null),
                new AtomicReference<>(), done, 17).run();
        // Case 17 sets an expiry about three seconds ahead of now, checked with a 500 ms
        // tolerance, and completes the callback with null.
        assertEquals(System.currentTimeMillis() + 3000, expiry[0], 500);
        assertNull(done.future.get());
    }

    @Test
    public void emojiLoad() {
        B4.EmojiLoadCallback loaded = new B4.EmojiLoadCallback();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // No emoji font provider is set up in this test, so the load fails; the callback gets a
        // RuntimeException and the task shuts the pool down.
        new TaskRunnable(new w5.EmojiMetadataLoader(RuntimeEnvironment.getApplication()), loaded, pool, 13).run();
        assertTrue(loaded.error instanceof RuntimeException && pool.isShutdown());
    }

    @Test
    public void statementPool() {
        q2.q_2 pool = new q2.q_2(null);
        w2.PooledStatement statement = new w2.PooledStatement();
        statement.bindings.add(1);
        J1.StatementKey key = new J1.StatementKey();
        // Case 15 executes the statement once, clears its bindings and returns it to the pool
        // under its key.
        new TaskRunnable(new q2.StatementRunner(pool), key, statement, 15).run();
        assertTrue(statement.executions == 1 && pool.pool.get(key).contains(statement) && statement.bindings.isEmpty());
    }
}
