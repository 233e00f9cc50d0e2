/*
 * Tests for CameraControl, each run on direct executors (`Runnable::run`) so work finishes inside
 * the call and can be asserted on the next line. Zoom requests are dispatched through ZoomControl
 * and finish only when a capture result with their own ratio is fed into
 * `control.onCaptureResult`. `MultiTaskRunnable` with `true` or `false` switches the shared
 * `state`, and the precapture test checks that requests fail before it is switched on and after it
 * is switched off. The last two tests check session callbacks and that posted camera state reaches
 * an observer through that observer's executor.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.bridge.CallbackDispatcher;
import app.bridge.ObservableSubscription;
import app.bridge.ObservableValue;
import app.bridge.TaskRunnable;
import app.bridge2.MultiTaskRunnable;
import app.concurrent.CompleterFuture;
import app.dispatch.DispatchAdapter;
import app.util.CallbackFutures;
import app.zoom.ZoomControl;
import camera.CameraControl;
import control.CameraControlState;

import com.google.android.gms.internal.ads.Ul;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
    /**
     * A direct executor runs each task on the calling thread, so results, futures and logs are
     * already updated when the next assertion runs.
     */
    private final CameraControl control = new CameraControl(Runnable::run);
    private final CameraControlState state = new CameraControlState(control, Runnable::run);

    /**
     * Builds a capture result holding only a zoom ratio; passing it to `onCaptureResult` acts as
     * one camera frame for the zoom and callback tests.
     */
    private static TotalCaptureResult zoomed(float ratio) {
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_ZOOM_RATIO, ratio).build();
    }

    /**
     * Returns null when the future completed normally and the cause when `get` throws
     * ExecutionException; any other exception from `get` is passed on to the test.
     */
    private static Throwable failure(CompleterFuture future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void zoomCompletesOnTheResultThatCarriesItsRatio() throws Exception {
        ZoomControl zoom = new ZoomControl(Runnable::run, new s.MutableZoomState(1, 8), new s.ZoomImpl(), control);
        // Switches the control on through the shared state before any zoom is requested.
        new MultiTaskRunnable(state, true, 5).run();
        CompleterFuture two = CallbackFutures.from(new DispatchAdapter(zoom, 14, new ImmutableZoomState(2, 8, 1, 0)));
        CompleterFuture four = CallbackFutures.from(new DispatchAdapter(zoom, 14, new ImmutableZoomState(4, 8, 1, 0)));
        // The asserts show that requesting ratio 4 ends the still-pending ratio-2 request with a
        // CancellationException.
        assertTrue(failure(two) instanceof CancellationException);
        // A result carrying ratio 2 must not finish the ratio-4 request; only the matching ratio
        // at the next step completes it with null.
        control.onCaptureResult(zoomed(2));
        assertFalse(four.isDone());
        control.onCaptureResult(zoomed(4));
        assertNull(four.get());
    }

    @Test
    public void aePrecaptureRunsOnlyWhileTheControlIsActive() throws Exception {
        // Before the state is switched on, code 21 on the focus-metering control fails with
        // ControlInactiveException.
        assertTrue(failure(CallbackFutures.from(new CallbackDispatcher(21, control.focusMeteringControl))) instanceof errors.ControlInactiveException);
        new MultiTaskRunnable(state, true, 5).run();
        s.AePreCaptureTask preCapture = new s.AePreCaptureTask(control);
        assertNull(CallbackFutures.from(new CallbackDispatcher(18, preCapture)).get());
        // One precapture run sets the pipeline flag and causes exactly one AE trigger on the
        // control.
        assertTrue(preCapture.pipelineState.aePrecaptureTriggered && control.focusMeteringControl.aeTriggers == 1);
        new MultiTaskRunnable(state, false, 5).run();
        // After switching the state off with `false`, the same request fails again.
        assertNotNull(failure(CallbackFutures.from(new CallbackDispatcher(21, control.focusMeteringControl))));
    }

    @Test
    public void sessionCallbacksGetEachResultOnTheirOwnExecutors() {
        StringBuilder log = new StringBuilder();
        for (String name : new String[] {"a", "b"}) {
            // Each executor writes its lowercase name before running the task, so the log shows
            // which executor delivered each callback.
            Executor executor = task -> {
                log.append(name);
                task.run();
            };
            new TaskRunnable(control, executor, new B.CameraCaptureCallback() {
                @Override
                public void onCaptureCompleted(int id, B.CameraCaptureResult result) {
                    log.append(name.toUpperCase()).append(' ');
                }
            }, 16).run();
        }
        control.onCaptureResult(zoomed(1));
        // The order of the two callbacks is not fixed, but each uppercase letter must directly
        // follow its own lowercase one, so "aA bB " or "bB aA ".
        assertTrue(log.toString(), log.toString().equals("aA bB ") || log.toString().equals("bB aA "));
    }

    @Test
    public void requestCompleteListenerCompletesOnItsResult() {
        s.RequestCompleteListener listener = new s.RequestCompleteListener();
        CompleterFuture done = CallbackFutures.from(new CallbackDispatcher(1, listener));
        new TaskRunnable(control, (Executor) Runnable::run, listener, 16).run();
        // Registering the listener alone does not complete its future; only a capture result
        // arriving after registration does.
        assertFalse(done.isDone());
        control.onCaptureResult(zoomed(1));
        assertTrue(done.isDone());
    }

    @Test
    public void postedCameraStateReachesAttachedObserversOnTheirExecutor() {
        Ul camera = new Ul(new s.CameraStateLiveData(), null);
        List<Runnable> queued = new ArrayList<>();
        List<Object> removedSaw = new ArrayList<>(), attachedSaw = new ArrayList<>();
        ObservableSubscription removed = new ObservableSubscription(Runnable::run, removedSaw::add);
        // This observer's executor only queues tasks, so delivery can be checked before and after
        // the queue is drained.
        ObservableSubscription attached = new ObservableSubscription(queued::add, attachedSaw::add);
        new TaskRunnable(camera, null, removed, 0).run();
        // The second registration passes `removed` together with `attached`; the asserts below
        // show that only `attached` gets the posted value.
        new TaskRunnable(camera, removed, attached, 0).run();
        new CallbackDispatcher(0, camera.Y).n0(new ObservableValue("OPEN"));
        // Nothing arrives until the queued tasks run, which proves delivery goes through the
        // observer's own executor.
        assertTrue(attachedSaw.isEmpty());
        queued.forEach(Runnable::run);
        assertEquals("[OPEN]", attachedSaw.toString());
        assertTrue(removedSaw.isEmpty());
    }
}
