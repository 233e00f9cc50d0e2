package app.preview;

import app.concurrent.Callback;

/** A renderer whose pending operation is confirmed through completer. */
public class PreviewRenderer {
    public Callback completer;
}
