package formats;

public final class ImageFormats {
    private ImageFormats() {}

    /** The format of transcoder output. */
    public static final String DEFAULT = "JPEG";
}
