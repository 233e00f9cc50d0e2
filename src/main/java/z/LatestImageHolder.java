package z;

/** Image analysis reader: imageCount counts images announced under lock; keepLatestImage keeps the newest, closing the one before. */
public class LatestImageHolder {
    public final Object lock = new Object();
    public int imageCount;
    public AndroidImageProxy latest;

    public void keepLatestImage(B.QueuedImageReader imageReader) {
        AndroidImageProxy image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        AndroidImageProxy previous;
        synchronized (lock) {
            previous = latest;
            latest = image;
        }
        if (previous != null) {
            previous.close();
        }
    }
}
