package B4;

/** Emoji metadata load outcome: onLoaded with the metadata, onFailed with the failure. */
public class EmojiLoadCallback {
    public Object metadata;
    public Throwable error;

    public void onLoaded(Object loaded) {
        metadata = loaded;
    }

    public void onFailed(Throwable t) {
        error = t;
    }
}
