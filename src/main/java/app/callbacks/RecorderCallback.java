/*
 * Clears the pipeline's video encoder when the encoder reported as releasable is still the current
 * one and the pipeline still waits on this callback's session; a failure is only logged.
 */
package app.callbacks;

import app.futures.FutureCallback;
import app.processing.VideoEncoderSession;
import app.support.Logger;

import media.capabilities.Pipeline;

/** Hears that an encoder session may be released; the recorder then drops its encoder if it is that one. */
public class RecorderCallback implements FutureCallback {
    public final Pipeline pipeline;
    public final VideoEncoderSession session;

    public RecorderCallback(Pipeline pipeline, VideoEncoderSession session, int kind, boolean unused) {
        this.pipeline = pipeline;
        this.session = session;
    }

    @Override
    public void onSuccess(Object encoder) {
        Logger.debug("Recorder", "Encoder may be released: " + encoder);
        synchronized (pipeline.lock) {
            // Checked under pipeline.lock, so an encoder or session set meanwhile is left alone;
            // e.g. if pendingSession has moved on, nothing is cleared.
            if (encoder != null && pipeline.videoEncoder == encoder && pipeline.pendingSession == session) {
                pipeline.videoEncoder = null;
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.debug("Recorder", "Release readiness failed: " + error);
    }
}
