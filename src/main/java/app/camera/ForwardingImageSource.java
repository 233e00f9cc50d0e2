/*
 * Delegates each ImageReaderProxy call unchanged to the wrapped reader; only listener registration
 * differs, wrapping the listener in an adapter built with this source.
 */
package app.camera;

import android.view.Surface;

import app.bridge.ImageAvailableListener;
import app.bridge.ImageReaderProxy;
import app.dispatch.DispatchAdapter;
import app.image.ImageProxy;

import java.util.concurrent.Executor;

/** Forwards to another reader; image-available listeners hear this source, not the wrapped one. */
public class ForwardingImageSource implements ImageReaderProxy {
    public final ImageReaderProxy delegate;

    public ForwardingImageSource(ImageReaderProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public Surface getSurface() {
        return delegate.getSurface();
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return delegate.acquireLatestImage();
    }

    @Override
    public ImageProxy acquireNextImage() {
        return delegate.acquireNextImage();
    }

    @Override
    public int getImageFormat() {
        return delegate.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return delegate.getMaxImages();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the wrapped reader too.
        delegate.close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        // The wrapped reader holds the adapter, so clearing there removes a listener set through
        // this source.
        delegate.clearOnImageAvailableListener();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // The wrapped reader calls the adapter, which is given this source as the reader to
        // report; the executor is passed on unchanged.
        delegate.setOnImageAvailableListener(new DispatchAdapter(this, 1, listener), executor);
    }
}
