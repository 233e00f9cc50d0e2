package app.bridge;

import android.view.Surface;

import app.image.CaptureCallbackHolder;

import java.util.concurrent.Executor;

/** A source of camera images with a fixed size, format and queue depth. */
public interface ImageReaderProxy {
    Surface getSurface();

    CaptureCallbackHolder acquireLatestImage();

    CaptureCallbackHolder acquireNextImage();

    int getImageFormat();

    int getMaxImages();

    int getHeight();

    int getWidth();

    void close();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);
}
