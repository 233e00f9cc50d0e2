package imaging;

/** Metadata written with a saved image. */
public class ImageMetadata {
}
