package T;

import app.bridge.CaptureTarget;
import app.concurrent.Callback;
import app.concurrent.Resolver;
import app.encoder.Encoder;
import app.encoder.VideoEncoderResult;
import app.processing.PreviewTextureHolder;
import core.CaptureRequestConfig;

/** Configures an encoder session: creates its encoder; the session is then ready (raw state 3). */
public class N_2 implements Resolver {
    public final PreviewTextureHolder session;
    public final CaptureRequestConfig request;
    public final CaptureTarget target;
    public final V.a_2 spec;
    public final e_2 info;

    public N_2(PreviewTextureHolder session, CaptureRequestConfig request, CaptureTarget target, V.a_2 spec, e_2 info) {
        this.session = session;
        this.request = request;
        this.target = target;
        this.spec = spec;
        this.info = info;
    }

    @Override
    public Object attach(Callback completer) throws Exception {
        Encoder encoder = session.encoderFactory.a(session.encoderExecutor, spec, info);
        session.encoder = encoder;
        session.state = 3;
        completer.set(new VideoEncoderResult(encoder));
        return "configure " + session;
    }
}
