package app.encoder;

import android.media.MediaFormat;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A media encoder driven by the recorder. */
public class Encoder {
    public static final int STARTED = 1, PAUSED = 2, ERROR = 3;
    public MediaFormat mediaFormat;
    public SurfaceInput input;
    /** Input buffers handed out and not yet queued back. */
    public final Set<InputBuffer> pendingInputs = Collections.synchronizedSet(new HashSet<>());
    public int state;

    public Encoder(MediaFormat mediaFormat, SurfaceInput input) {
        this.mediaFormat = mediaFormat;
        this.input = input;
    }

    public synchronized void start() {
        if (state != ERROR) state = STARTED;
    }

    public synchronized void pause() {
        if (state == STARTED) state = PAUSED;
    }

    /** Moves to the error state; code 1 is a codec failure, 0 any other. */
    public synchronized void handleError(int code, String message, Throwable cause) {
        Log.e("Encoder", "Encoder error " + code + ": " + message, cause);
        state = ERROR;
    }
}
