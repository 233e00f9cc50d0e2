package util;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    /** Closes c; when cause is not null, a failure to close is added to it as suppressed. */
    public static void closeFinally(Closeable c, Throwable cause) throws IOException {
        if (c == null) {
            return;
        }
        if (cause == null) {
            c.close();
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
