package app.processing;

import android.view.Surface;

import app.encoder.Encoder;
import app.future.CancelableFuture;

import media.capabilities.SurfaceUpdateListener;

import java.util.concurrent.Executor;

/**
 * One video encoder session: its encoder, its input surface (surface type 4 means the encoder
 * reads a Surface) and the future that completes when the session may be released.
 */
public class VideoEncoderSession {
    public Encoder encoder;
    public int surfaceType;
    public Surface surface;
    public CancelableFuture readyFuture;
    public Executor executor;
    public SurfaceUpdateListener listener;
    /** Raw state: 1 not initialized, 2 initializing, 3 pending release, 4 ready, 5 released (see T.EncoderSessionStates). */
    public int state = 1;
    public core.SurfaceRequest request;
    public CancelableFuture releasedFuture;
    public app.concurrent.Callback releasedCompleter, readyCompleter;
    public q.EncoderFactory encoderFactory;
    public Executor encoderExecutor;

    public VideoEncoderSession() {
    }

    public VideoEncoderSession(q.EncoderFactory encoderFactory, Executor sequentialExecutor, Executor encoderExecutor) {
        this.encoderFactory = encoderFactory;
        this.executor = sequentialExecutor;
        this.encoderExecutor = encoderExecutor;
    }
}
