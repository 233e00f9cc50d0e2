package app.bridge;

import java.util.ArrayList;

/** Session config being built for a video stream: its builder's options and repeating callbacks, plus the single-capture callbacks. */
public final class StreamUpdateHolder {
    public final Builder builder;
    public final ArrayList singleCallbacks = new ArrayList();

    public StreamUpdateHolder(Object options) {
        builder = new Builder(options);
    }

    public final class Builder {
        public final Object options;
        public final ArrayList callbacks = new ArrayList();

        Builder(Object options) {
            this.options = options;
        }

        /** Registers the callback for repeating and single captures, once each. */
        public void addCallback(Object callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            if (!singleCallbacks.contains(callback)) {
                singleCallbacks.add(callback);
            }
        }
    }
}
