package app.base;

import app.processing.SurfaceSink;

/** Holds where a provided surface goes. */
public class CallbackHolder {
    public SurfaceSink sink;

    public CallbackHolder(SurfaceSink sink) {
        this.sink = sink;
    }
}
