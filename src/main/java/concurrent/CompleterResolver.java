package concurrent;

import app.concurrent.Callback;

/** Attaches the completer of a new future and returns a label for it. */
public interface CompleterResolver {
    Object setFutureResult(Callback completer);
}
