package media.capabilities;

import android.view.Surface;

import app.encoder.Encoder;
import app.executors.SequentialExecutor;
import app.function.Consumer;
import app.future.CancelableFuture;
import app.futures.ImmediateResult;

/** The video recorder (T.C_2): its state, its recordings and its encoder, guarded by lock. */
public class Pipeline {
    public static final long RETRY_DELAY_MS = 500;
    public static final RuntimeException PENDING_ERROR =
            new RuntimeException("Video source inactive before the recording started");

    public final Object lock = new Object();
    public final SequentialExecutor executor;
    public RecorderState state = RecorderState.CONFIGURING;
    public ActiveRecording pendingRecording, activeRecording, inProgressRecording;
    /**
     * The current encoder session (before the first setup a fresh, not initialized one); the encoder it creates is
     * installed only if it is still this one.
     */
    public Object pendingSession = new app.processing.VideoEncoderSession();
    public Encoder videoEncoder;
    public Surface activeSurface;
    /** Hears every surface change, with null when the surface goes away. */
    public Consumer surfaceListener;
    public int sourceState, streamId = -1;
    /** The audio state: 5 after an audio encoder error, 6 after an audio source error. */
    public int audioState;
    public boolean awaitingSurface, needsStatusUpdate, audioSilenced;
    public Throwable error;
    /** Video setup (TaskRunnable kinds 4 and 5): the latest surface request and its target, and what builds the encoder. */
    public core.SurfaceRequest surfaceRequest;
    public app.bridge.CaptureTarget captureTarget;
    public q.EncoderFactory encoderFactory;
    public java.util.concurrent.Executor encoderExecutor;
    public V.VideoSpec videoSpec;
    public T.VideoEncoderInfo encoderInfo;
    /** The retry state of the latest video setup. */
    public ScheduledRetry setupRetry;

    public Pipeline(SequentialExecutor executor) {
        this.executor = executor;
    }

    public void setState(RecorderState newState) {
        synchronized (lock) {
            state = newState;
        }
    }

    /** Sets the audio state, which the next status update carries. */
    public void setAudioState(int newAudioState) {
        synchronized (lock) {
            audioState = newAudioState;
        }
    }

    public void setStreamId(int id) {
        streamId = id;
    }

    public RecordingStats getStats() {
        return new RecordingStats(state, audioSilenced, audioState);
    }

    public void onSurfaceChanged(Surface surface) {
        if (surfaceListener != null) {
            surfaceListener.accept(surface);
        }
    }

    /** Posts the status (with the audio state) to the recording in progress, which goes on, or keeps it for the next one. */
    public void updateInProgressStatus() {
        ActiveRecording recording = inProgressRecording;
        if (recording == null) {
            needsStatusUpdate = true;
        } else {
            recording.postEvent(new StatusEvent(recording.options, getStats()));
        }
    }

    public boolean persistentRecordingInProgress() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    /**
     * Sets the video up for the request once the previous encoder is cleared; with retry, a failed setup may be tried
     * again. An idling recorder goes back to configuring; a pending retry of an older request is cancelled.
     */
    public void configure(core.SurfaceRequest request, app.bridge.CaptureTarget target, boolean retry) {
        synchronized (lock) {
            if (state == RecorderState.IDLING) {
                state = RecorderState.CONFIGURING;
            }
        }
        if (setupRetry != null) {
            setupRetry.cancelled = true;
        }
        ScheduledRetry setup = setupRetry = new ScheduledRetry(this, request, target, retry ? 3 : 0);
        prepareVideo().addListener(new app.bridge.TaskRunnable(setup, request, target, 5), executor);
    }

    public boolean hasNoNonPersistentRecording() {
        return inProgressRecording == null || inProgressRecording.persistent;
    }

    /** Drops the pending recording; a recorder that was pending goes back to idling. */
    public void resetPending() {
        synchronized (lock) {
            pendingRecording = null;
            if (state == RecorderState.PENDING_RECORDING || state == RecorderState.PENDING_PAUSED) {
                setState(RecorderState.IDLING);
            }
        }
    }

    /** Moves the pending recording to active; a pending-paused one becomes paused. */
    public ActiveRecording makePendingRecordingActive(RecorderState from) {
        synchronized (lock) {
            if (pendingRecording == null) {
                throw new AssertionError("No pending recording to start");
            }
            activeRecording = pendingRecording;
            pendingRecording = null;
            setState(from == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
            return activeRecording;
        }
    }

    /** Makes recording the one in progress; a restart (after a new encoder) announces it again. */
    public void startRecording(ActiveRecording recording, boolean restart) {
        inProgressRecording = recording;
        if (restart) {
            needsStatusUpdate = true;
        } else {
            recording.postEvent(new StatusEvent(recording.options, getStats()));
        }
    }

    public void startPendingRecording(ActiveRecording recording, boolean paused) {
        startRecording(recording, false);
        if (paused) {
            setState(RecorderState.PAUSED);
        }
    }

    /** Ends recording with an error code (0 = none) and the cause, and clears it from the recorder. */
    public void finalizeRecording(ActiveRecording recording, int errorCode, Throwable cause) {
        synchronized (lock) {
            if (inProgressRecording == recording) {
                inProgressRecording = null;
            }
            if (activeRecording == recording) {
                activeRecording = null;
            }
        }
        recording.errorCode = errorCode;
        recording.error = cause;
        recording.finalized = true;
        recording.postEvent(new StatusEvent(recording.options, getStats()));
    }

    /** Device-quirk path: the encoder stops taking frames from the source's surface. */
    public static void deactivateSurface(app.video.RecorderSource source) {
        source.surfaceActive = false;
        source.pipeline.activeSurface = null;
        source.pipeline.onSurfaceChanged(null);
    }

    /** Clears the previous encoder so a new setup can start; nothing is pending, so the future is already done. */
    public CancelableFuture prepareVideo() {
        synchronized (lock) {
            videoEncoder = null;
        }
        return new ImmediateResult(0, null);
    }
}
