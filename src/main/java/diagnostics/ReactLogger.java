/*
 * Writes to the Android log under a given tag; warn formats in Locale.US, so the output ignores
 * the device locale.
 */
package diagnostics;

import android.util.Log;

import java.util.Locale;

public final class ReactLogger {
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
