/*
 * Logs a warning; the message comes before the tag.
 */
package common;

import android.util.Log;

public final class Warnings {
    public static void warn(String message, String tag) {
        Log.w(tag, message);
    }
}
