// Stand-in for React Native's ReactSoftExceptionLogger: logs non-fatal errors.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactSoftExceptionLogger {
    public static void logSoftException(String category, Throwable cause) {
        Log.e(category, "Soft exception", cause);
    }
}
