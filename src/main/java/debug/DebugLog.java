/*
 * Formats a message with String.format and logs it at warn or verbose level, tagged with the
 * class's simple name.
 */
package debug;

import android.util.Log;

public final class DebugLog {
    public static void warn(Class<?> cls, String format, Object... args) {
        Log.w(cls.getSimpleName(), String.format(format, args));
    }

    public static void trace(String format, Object arg, Class<?> cls) {
        Log.v(cls.getSimpleName(), String.format(format, arg));
    }
}
