package shared;

/** The formats a barcode detector looks for. */
public class DetectorOptions {
    public final int formats;

    public DetectorOptions(int formats) {
        this.formats = formats;
    }
}
