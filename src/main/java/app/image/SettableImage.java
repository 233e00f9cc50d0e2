package app.image;

import android.util.Size;

import app.info.FixedImageInfo;
import app.metadata.ImageMetadata;

/** Wraps an image with a size and metadata given by the wrapper instead of the image. */
public class SettableImage implements ImageProxy {
    public final ImageProxy image;
    public final Size size;
    public final ImageMetadata metadata;

    public SettableImage(ImageProxy image, Size size, ImageMetadata metadata) {
        this.image = image;
        this.size = size;
        this.metadata = metadata;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public FixedImageInfo getImageInfo() {
        return metadata.info;
    }

    @Override
    public void close() {
        image.close();
    }
}
