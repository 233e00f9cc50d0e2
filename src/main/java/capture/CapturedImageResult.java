package capture;

import imaging.ImageMetadata;

import java.net.URI;

/** A saved picture: where it is and its metadata. */
public final class CapturedImageResult {
    public final URI uri;
    public final ImageMetadata metadata;

    public CapturedImageResult(URI uri, ImageMetadata metadata) {
        this.uri = uri;
        this.metadata = metadata;
    }
}
