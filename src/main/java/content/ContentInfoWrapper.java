package content;

import app.compat.multi.MultiDelegate;

/** Inserted content, held by a MultiDelegate in its ContentInfo role. */
public final class ContentInfoWrapper {
    public final MultiDelegate delegate;

    public ContentInfoWrapper(MultiDelegate delegate) {
        this.delegate = delegate;
    }
}
