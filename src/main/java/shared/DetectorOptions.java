package shared;

/** The formats a barcode detector looks for. */
public class DetectorOptions {
}
