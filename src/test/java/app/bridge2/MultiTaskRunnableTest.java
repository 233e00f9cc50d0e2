/*
 * Tests MultiTaskRunnable's cases for recorder audio silencing, audio source silencing, showing
 * the soft keyboard, camera resume, and camera control activation and deactivation. A direct
 * executor makes each run finish before its assertions.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.audio.AudioSource;
import app.concurrent.*;
import app.executors.SequentialExecutor;
import camera.*;
import com.google.android.gms.internal.ads.Ul;
import control.CameraControlState;
import errors.ControlInactiveException;
import java.util.concurrent.*;
import media.capabilities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void silencingTheRecorderAudioNotifiesOnlyOnAChange() {
        Pipeline pipeline = new Pipeline(new SequentialExecutor(DIRECT));
        new MultiTaskRunnable(new Ul(null, pipeline), true, 1).run();
        assertTrue(pipeline.audioSilenced && pipeline.needsStatusUpdate);
        // Clearing the flag and silencing again leaves it clear, because the silenced state did
        // not change.
        pipeline.needsStatusUpdate = false;
        new MultiTaskRunnable(new Ul(null, pipeline), true, 1).run();
        assertFalse(pipeline.needsStatusUpdate);
    }

    @Test
    public void audioSilenceIsAppliedAtOnceOnlyToAStartedSource() {
        AudioSource source = new AudioSource();
        new MultiTaskRunnable(new AudioController(source), true, 2).run();
        // Before the source is started the silence is stored but not applied; after setState(2)
        // the same request applies it.
        assertTrue(source.silenced && !source.silenceApplied);
        source.setState(2);
        new MultiTaskRunnable(new AudioController(source), true, 2).run();
        assertTrue(source.silenceApplied);
    }

    @Test
    public void showsTheSoftKeyboardForAView() {
        Context context = RuntimeEnvironment.getApplication();
        new MultiTaskRunnable(new View(context)).run();
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void resumeActiveOpensOnlyACameraWaitingToOpen() {
        CameraCore core = new CameraCore();
        // In state 0 the camera records resumeActive but stays put; in PENDING_OPEN the same call
        // moves it to OPENING.
        new MultiTaskRunnable(core, true, 4).run();
        assertTrue(core.resumeActive && core.state == 0);
        core.state = CameraCore.PENDING_OPEN;
        new MultiTaskRunnable(core, true, 4).run();
        assertEquals(CameraCore.OPENING, core.state);
    }

    @Test
    public void activationRunsThePendingRefreshAndCompletesTheRequest() {
        CameraControl camera = new CameraControl(DIRECT);
        CameraControlState state = new CameraControlState(camera, DIRECT);
        CompleterFuture request = new CompleterFuture();
        state.callback = new Callback(request);
        // On activation the pending refresh runs, causing one session update, and the stored
        // request completes.
        state.pendingRefresh = true;
        new MultiTaskRunnable(state, true, 5).run();
        assertTrue(state.active && !state.pendingRefresh && request.isDone());
        assertEquals(1, camera.sessionUpdates);
    }

    @Test
    public void deactivationFailsThePendingRequest() throws Exception {
        CameraControlState state = new CameraControlState(new CameraControl(DIRECT), DIRECT);
        state.active = true;
        CompleterFuture request = new CompleterFuture();
        state.callback = new Callback(request);
        // Deactivation clears the stored callback and fails its future with
        // ControlInactiveException.
        new MultiTaskRunnable(state, false, 5).run();
        assertNull(state.callback);
        try {
            request.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ControlInactiveException);
        }
    }
}
