/*
 * Static shortcuts that forward a tag, a message and an optional throwable to Android's Log at
 * debug, warn or error level.
 */
package app.support;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
