package formats;

public final class ImageFormats {
    /** The format of transcoder output. */
    public static final String DEFAULT = "JPEG";
}
