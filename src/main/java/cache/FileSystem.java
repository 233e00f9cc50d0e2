/*
 * Opens a file sink after creating any missing parent directories.
 */
package cache;

import java.io.File;
import java.io.FileNotFoundException;
import sinks.FileSink;

public class FileSystem {
    public FileSink openSink(File file) throws FileNotFoundException {
        // Lets a cache file in a new subdirectory be opened; the mkdirs result is not checked.
        file.getParentFile().mkdirs();
        return new FileSink(file);
    }
}
