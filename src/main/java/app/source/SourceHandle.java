package app.source;

import app.bridge.ImageReaderProxy;

/** The image reader a tagging reader wraps. */
public interface SourceHandle extends ImageReaderProxy {
}
