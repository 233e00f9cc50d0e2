package q;

import app.encoder.Encoder;

import java.util.concurrent.Executor;

/** Creates the video encoder for a spec. */
public interface EncoderFactory {
    Encoder createEncoder(Executor executor, V.VideoSpec spec, T.VideoEncoderInfo info) throws Exception;
}
