package diagnostics;

import android.util.Log;

import java.util.Locale;

public final class ReactLogger {
    private ReactLogger() {}

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
