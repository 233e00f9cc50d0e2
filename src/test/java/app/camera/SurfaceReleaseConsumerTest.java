/*
 * Tests SurfaceReleaseConsumer, which acts on its target according to an int code. With code 1 it
 * tears down a preview output: it removes the surface from the processor's map and the renderer,
 * closes the provider and releases the surface. With code 3 it reports an audio failure to a
 * recording pipeline, and only the first failure counts.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import app.concurrent.*;
import app.executors.SequentialExecutor;
import errors.PipelineException;
import media.capabilities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import preview.*;

@RunWith(RobolectricTestRunner.class)
public class SurfaceReleaseConsumerTest {
    @Test
    public void closingAPreviewOutputRemovesAndReleasesItsSurface() {
        GlRenderer holder = new GlRenderer();
        SurfaceProcessor device = new SurfaceProcessor(new Handler(Looper.getMainLooper()), holder);
        Surface surface = new Surface(new SurfaceTexture(1));
        PreviewSurfaceProvider provider = new PreviewSurfaceProvider(surface);
        holder.init(1);
        holder.registerOutputSurface(surface);
        // The processor and the renderer both have to hold the surface so the test can check that
        // both lose it.
        device.outputSurfaces.put(provider, surface);
        SurfaceReleaseConsumer consumer = new SurfaceReleaseConsumer(device, 1, provider);
        consumer.accept(null);
        assertTrue(provider.closed && device.outputSurfaces.isEmpty() && holder.outputSurfaces.isEmpty());
        assertFalse(surface.isValid());
        // A second accept after teardown must not throw.
        consumer.accept(null);
    }

    @Test
    public void onlyTheFirstAudioFailureMarksTheRecording() {
        // SequentialExecutor over a direct executor runs each task inline, so the pipeline has
        // changed by the time `accept` returns.
        Pipeline pipeline = new Pipeline(new SequentialExecutor(Runnable::run));
        ActiveRecording recording = new ActiveRecording(new RecordingOptions(), false);
        pipeline.inProgressRecording = recording;
        pipeline.state = RecorderState.RECORDING;
        CompleterFuture done = new CompleterFuture();
        SurfaceReleaseConsumer consumer = new SurfaceReleaseConsumer(pipeline, 3, new Callback(done));
        PipelineException first = new PipelineException("encoder failed");
        consumer.accept(first);
        // The second failure is ignored: `pipeline.error` keeps the first exception and only one
        // status event is recorded.
        consumer.accept(new IllegalStateException());
        assertSame(first, pipeline.error);
        assertEquals(1, recording.events.size());
        assertEquals(5, ((StatusEvent) recording.events.get(0)).stats.audioState);
        // An audio failure does not finalize the recording or change the RECORDING state; it only
        // reports audio state 5 and completes the callback's future.
        assertFalse(recording.finalized);
        assertEquals(RecorderState.RECORDING, pipeline.state);
        assertTrue(done.isDone());
        Pipeline other = new Pipeline(pipeline.executor);
        // A pipeline with no recording in progress records audio state 6 instead.
        new SurfaceReleaseConsumer(other, 3, new Callback(new CompleterFuture())).accept(new RuntimeException());
        assertEquals(6, other.audioState);
    }
}
