/*
 * Memory-maps the whole file behind a content URI read-only into a buffer.
 */
package app.support;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class MappedFiles {
    /** Maps the file read-only; null when it cannot be opened. */
    public static MappedByteBuffer map(Context context, Uri uri) {
        // The descriptor and the stream are both closed when the method returns; the mapping stays
        // valid after its channel closes.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream in = new FileInputStream(file.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            // Maps from byte 0 through the channel's full size at the moment of mapping.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            // Any I/O failure, including a file that cannot be opened, yields null instead of an
            // exception.
            return null;
        }
    }
}
