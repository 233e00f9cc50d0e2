/*
 * Stores the completer of a new future on the session so that other code can complete it later.
 * attach returns a string naming which completer was stored and for which session.
 */
package T;

import app.concurrent.Callback;
import app.concurrent.Resolver;
import app.processing.VideoEncoderSession;

/** Kind 0 hands over the session's released completer, kind 1 its ready-to-release one. */
public class SessionCompleterResolver implements Resolver {
    public final VideoEncoderSession session;
    public final int kind;

    public SessionCompleterResolver(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attach(Callback completer) {
        // Only kind 0 takes the released completer; any other kind stores readyCompleter.
        // EncoderSessionConfigurer completes readyCompleter with its encoder once the provided
        // surface is no longer in use.
        if (kind == 0) {
            session.releasedCompleter = completer;
            return "released " + session;
        }
        session.readyCompleter = completer;
        return "readyToRelease " + session;
    }
}
