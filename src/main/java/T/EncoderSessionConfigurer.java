package T;

import app.bridge.CaptureTarget;
import app.concurrent.Callback;
import app.concurrent.Resolver;
import app.encoder.Encoder;
import app.encoder.VideoEncoderResult;
import app.processing.VideoEncoderSession;
import core.SurfaceRequest;

/**
 * Configures an encoder session: creates its encoder and provides the encoder's input surface (type 4) to the
 * request; the session is then ready (raw state 4).
 */
public class EncoderSessionConfigurer implements Resolver {
    public final VideoEncoderSession session;
    public final SurfaceRequest request;
    public final CaptureTarget target;
    public final V.VideoSpec spec;
    public final VideoEncoderInfo info;

    public EncoderSessionConfigurer(VideoEncoderSession session, SurfaceRequest request, CaptureTarget target, V.VideoSpec spec, VideoEncoderInfo info) {
        this.session = session;
        this.request = request;
        this.target = target;
        this.spec = spec;
        this.info = info;
    }

    @Override
    public Object attach(Callback completer) throws Exception {
        Encoder encoder = session.encoderFactory.createEncoder(session.encoderExecutor, spec, info);
        session.encoder = encoder;
        session.surfaceType = 4;
        session.surface = encoder.input.surface;
        // Once the surface is no longer in use, the session may be released with its encoder.
        request.provideSurface(session.surface, session.executor, result -> session.readyCompleter.set(encoder));
        session.state = 4;
        completer.set(new VideoEncoderResult(encoder));
        return "configure " + session;
    }
}
