/*
 * Writes byte arrays straight through to one file via a FileOutputStream, with no buffering of its
 * own.
 */
package sinks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSink implements Sink {
    private final FileOutputStream out;

    public FileSink(File file) throws FileNotFoundException {
        // Opening creates the file or truncates its content; a missing directory throws
        // FileNotFoundException.
        out = new FileOutputStream(file);
    }

    @Override
    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
