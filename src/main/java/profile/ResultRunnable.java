/*
 * Runnable that, when run, passes a stored code and data to the writer's loader cast to
 * DiagnosticsCallback; the constructor's last int is ignored.
 */
package profile;

import app.bridge2.AdOverlayLauncher;

import java.io.Serializable;

/** Delivers one profile-writing result to the launcher's DiagnosticsCallback. */
public final class ResultRunnable implements Runnable {
    public final AdOverlayLauncher writer;
    public final int code;
    public final Serializable data;

    public ResultRunnable(AdOverlayLauncher writer, int code, Serializable data, int unused) {
        this.writer = writer;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        ((DiagnosticsCallback) writer.loader).onResultReceived(code, data);
    }
}
