/*
 * Logs a failed encoder configuration with its cause under the VideoEncoderSession tag and sets
 * the session's raw state to 5, which EncoderSessionStates names RELEASED. onSuccess leaves the
 * session as it is.
 */
package C1;

import app.futures.FutureCallback;
import app.processing.VideoEncoderSession;
import app.support.Logger;

/** Kind 15: a failed encoder configuration releases the session (raw state 5). */
public class EncoderConfigCallback implements FutureCallback {
    public final VideoEncoderSession session;

    public EncoderConfigCallback(int kind, VideoEncoderSession session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.warn("VideoEncoderSession", "Encoder configuration failed", error);
        session.state = 5;
    }
}
