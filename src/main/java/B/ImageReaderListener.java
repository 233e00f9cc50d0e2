package B;

/** Told when an image reader has an image available. */
public interface ImageReaderListener {
    void onImageAvailable(QueuedImageReader imageReader);
}
