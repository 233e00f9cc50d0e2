/*
 * Tests ModuleFactory, whose int code (or HostContext) picks the behaviour of `get`,
 * `configureOutput`, `apply`, `isConverged` and the static `create`. Each test builds a fresh
 * factory with the code under test and checks one result. The last test changes the shared
 * CapabilityRegistry singleton and must put it back, because other tests read the same instance.
 */
package app.camera;

import static android.hardware.camera2.CaptureResult.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Size;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;
import com.facebook.react.views.view.ReactViewManager;
import core.SurfaceRequest;
import host.HostContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import recording.Config;
import recording.Recorder;
import strategy.*;

@RunWith(RobolectricTestRunner.class)
public class ModuleFactoryTest {
    @Test
    public void getBuildsTheViewManagerOfItsCode() {
        // Code 25 yields a plain view manager; the HostContext constructor yields the horizontal
        // scroll view manager.
        assertTrue(new ModuleFactory(25).get() instanceof ReactViewManager);
        assertTrue(new ModuleFactory(new HostContext()).get() instanceof ReactHorizontalScrollViewManager);
    }

    @Test
    public void configureOutputProvidesASurfaceReleasedWhenTheRequestIsDone() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480), true);
        new ModuleFactory(0).configureOutput(request);
        // Once `configureOutput` returns, the request is serviced and its surface is valid.
        assertTrue(request.isServiced() && request.surface.isValid());
        request.releaseSurface();
        // The surface is released on the main looper, so that looper has to be idled before the
        // surface reads as invalid.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(request.surface.isValid());
    }

    @Test
    public void applySendsTheEventOfItsCode() {
        StringBuilder events = new StringBuilder();
        Recorder recorder = new Recorder() {
            public void onStart(Config c) { events.append("start "); }
            public void onEnd(Config c) { events.append("end "); }
            public void onCancel(Config c) { events.append("cancel "); }
            public void onPause() { events.append("pause "); }
            public void onResume() { events.append("resume"); }
        };
        // Codes 6, 7, 8, 9 and 4 map in order to start, end, cancel, pause and resume, which
        // builds the expected event string.
        for (int code : new int[] {6, 7, 8, 9, 4}) {
            new ModuleFactory(code).apply(recorder, new Config());
        }
        assertEquals("start end cancel pause resume", events.toString());
    }

    @Test
    public void isConvergedNeedsExposureExceptForCodes12And13() {
        TotalCaptureResultBuilder searching = TotalCaptureResultBuilder.newBuilder()
                .set(CONTROL_AE_STATE, CONTROL_AE_STATE_SEARCHING);
        // With AE still searching, code 0 is not converged but code 12 is; code 13 with an AF
        // active scan added is not.
        assertFalse(new ModuleFactory(0).isConverged(searching.build()));
        assertTrue(new ModuleFactory(12).isConverged(searching.build()));
        searching.set(CONTROL_AF_STATE, CONTROL_AF_STATE_ACTIVE_SCAN);
        assertFalse(new ModuleFactory(13).isConverged(searching.build()));
    }

    @Test
    public void createPicksPrimaryOnlyForAnEnabledRegistryWithoutTheDefault() {
        // The registry is a process-wide singleton, so the changes here are undone at the end of
        // the test.
        CapabilityRegistry registry = CapabilityRegistry.getInstance();
        assertTrue(ModuleFactory.create(1) instanceof FallbackCaptureStrategy);
        registry.enabled = true;
        assertTrue(ModuleFactory.create(1) instanceof PrimaryCaptureStrategy);
        // Registering DEFAULT sends `create` back to the fallback strategy even while the registry
        // is enabled.
        registry.registered.add(Capability.DEFAULT);
        assertTrue(ModuleFactory.create(1) instanceof FallbackCaptureStrategy);
        // Resets the singleton so later tests see it disabled and empty.
        registry.enabled = false;
        registry.registered.clear();
    }
}
