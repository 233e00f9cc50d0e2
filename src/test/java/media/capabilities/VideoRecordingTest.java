/*
 * Checks how Pipeline connects a video encoder to a SurfaceRequest. Each configure call installs a
 * factory that records every encoder it creates in made, so tests can count encoders and reach
 * their input surfaces. The recorder runs its work inline through a SequentialExecutor over
 * Runnable::run, so results are visible right after configure returns.
 */
package media.capabilities;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;

import app.bridge.CaptureTarget;
import app.encoder.Encoder;
import app.encoder.SurfaceInput;
import app.executors.SequentialExecutor;
import app.processing.VideoEncoderSession;
import core.SurfaceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordingTest {
    private final Pipeline recorder = new Pipeline(new SequentialExecutor(Runnable::run));
    private final List<Encoder> made = new ArrayList<>();

    /**
     * Installs the recording factory, configures the recorder for request, and returns the request
     * so tests can chain calls on it.
     */
    private SurfaceRequest configure(SurfaceRequest request) {
        recorder.encoderFactory = (executor, spec, info) -> {
            made.add(new Encoder(new MediaFormat(), new SurfaceInput()));
            return made.get(made.size() - 1);
        };
        recorder.configure(request, new CaptureTarget(), false);
        return request;
    }

    @Test
    public void encoderInputSurfaceReachesTheRecorder() {
        List<Object> heard = new ArrayList<>();
        recorder.surfaceListener = heard::add;
        SurfaceRequest request = configure(new SurfaceRequest(new Size(8, 8), true));
        Surface input = made.get(0).input.surface;
        assertSame(input, recorder.activeSurface);
        // The encoder's input surface becomes both the recorder's active surface and the surface
        // given to the request.
        assertSame(input, request.surface);
        Surface next = new Surface(new SurfaceTexture(1));
        ((VideoEncoderSession) recorder.pendingSession).listener.accept(next);
        assertSame(next, recorder.activeSurface);
        assertEquals(Arrays.asList(input, next), heard);
    }

    @Test
    public void resentConfiguredRequestMakesNoNewEncoder() {
        configure(new SurfaceRequest(new Size(8, 8), true));
        SurfaceRequest request = configure(new SurfaceRequest(new Size(16, 16), true));
        // Resending an already configured request makes no encoder, so only the first two requests
        // create one.
        configure(request);
        assertEquals(2, made.size());
    }

    @Test
    public void surfaceOutOfUseReleasesTheEncoder() {
        SurfaceRequest request = configure(new SurfaceRequest(new Size(8, 8), true));
        assertSame(made.get(0), recorder.videoEncoder);
        // Releasing the request's surface must release the encoder and clear videoEncoder.
        request.releaseSurface();
        assertNull(recorder.videoEncoder);
    }
}
