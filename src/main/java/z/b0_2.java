package z;

/** Image analysis reader: Z counts the images announced under lock X; k keeps the newest image, closing the one before. */
public class b0_2 {
    public final Object X = new Object();
    public int Z;
    public Y_2 latest;

    public void k(B.m0_2 imageReader) {
        Y_2 image = imageReader.b();
        if (image == null) {
            return;
        }
        Y_2 previous;
        synchronized (X) {
            previous = latest;
            latest = image;
        }
        if (previous != null) {
            previous.close();
        }
    }
}
