package a0;

import android.media.MediaCodec;

/**
 * Encoder state machine. D: 1 configured, 2 started, 4 paused, 5 pending start, 6 pending start
 * and pause, 7 pending release, 8 released. a is its log tag, e its codec, f its input; z marks a
 * flush in place of a stop, A a stop requested by the codec's own end of stream.
 */
public class CodecEncoder {
    public final String a;
    public final MediaCodec e;
    public final Object f;
    public int D = 1;
    public boolean A;
    public boolean z;
    public int resets;

    public CodecEncoder(String tag, MediaCodec codec, Object input) {
        a = tag;
        e = codec;
        f = input;
    }

    /** Releases the encoder. */
    public void f() {
        D = 8;
    }

    /** Resets the codec after a stop. */
    public void h() {
        resets++;
    }

    public void i(int state) {
        D = state;
    }

    /** Starts again. */
    public void k() {
        D = 2;
    }

    /** Pauses. */
    public void e() {
        D = 4;
    }
}
