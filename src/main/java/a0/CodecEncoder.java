package a0;

import android.media.MediaCodec;

/**
 * Encoder state machine. state: 1 configured, 2 started, 4 paused, 5 pending start, 6 pending
 * start and pause, 7 pending release, 8 released. tag is its log tag; flushed marks a flush in
 * place of a stop, codecStopRequested a stop requested by the codec's own end of stream.
 */
public class CodecEncoder {
    public final String tag;
    public final MediaCodec codec;
    public final Object input;
    public int state = 1;
    public boolean codecStopRequested;
    public boolean flushed;
    public int resets;

    public CodecEncoder(String tag, MediaCodec codec, Object input) {
        this.tag = tag;
        this.codec = codec;
        this.input = input;
    }

    /** Releases the encoder. */
    public void release() {
        state = 8;
    }

    /** Resets the codec after a stop. */
    public void reset() {
        resets++;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Starts again. */
    public void start() {
        state = 2;
    }

    /** Pauses. */
    public void pause() {
        state = 4;
    }
}
