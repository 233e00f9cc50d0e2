package app.logging;

import android.util.Log;

public final class ReactLogger {
    private ReactLogger() {}

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
