package app.support;

import app.compat.multi.LeakHandler;

/** Makes closeable references that report leaks to one handler. */
public class ReferenceFactory {
    public final LeakHandler leakHandler;

    public ReferenceFactory(LeakHandler leakHandler) {
        this.leakHandler = leakHandler;
    }
}
