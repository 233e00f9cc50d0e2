package transcoding;

import android.graphics.ColorSpace;
import buffers.BufferOutputStream;
import images.EncodedFrame;
import java.io.IOException;
import options.ResizeOptions;
import options.RotateOptions;

/** Rotates/resizes an encoded image into the output; the result's Y is 0 done, 1 not resized, 2 error. */
public interface Transcoder {
    androidx.work.o_2 transcode(EncodedFrame frame, BufferOutputStream out, RotateOptions rotation, ResizeOptions resize, ColorSpace colorSpace) throws IOException;

    String getIdentifier();
}
