package z;

/** Image analysis reader: Z counts the images announced under lock X; k keeps the newest image, closing the one before. */
public class LatestImageHolder {
    public final Object X = new Object();
    public int Z;
    public ImageProxy latest;

    public void k(B.QueuedImageReader imageReader) {
        ImageProxy image = imageReader.b();
        if (image == null) {
            return;
        }
        ImageProxy previous;
        synchronized (X) {
            previous = latest;
            latest = image;
        }
        if (previous != null) {
            previous.close();
        }
    }
}
