package capture;

import android.graphics.Bitmap;

/** The suspended take-picture call: its continuation, output file and output options. */
public class ImageCaptureCallback {
    public final Object continuation;
    public final Object outputFile;
    public final Object outputOptions;
    public Bitmap postviewBitmap;

    public ImageCaptureCallback(Object continuation, Object outputFile, Object outputOptions) {
        this.continuation = continuation;
        this.outputFile = outputFile;
        this.outputOptions = outputOptions;
    }
}
