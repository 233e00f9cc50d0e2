package app.bridge;

import android.view.Surface;

import app.image.ImageProxy;

import java.util.concurrent.Executor;

/** A source of camera images with a fixed size, format and queue depth. */
public interface ImageReaderProxy {
    Surface getSurface();

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    int getImageFormat();

    int getMaxImages();

    int getHeight();

    int getWidth();

    void close();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);
}
