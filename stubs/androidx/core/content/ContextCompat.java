// Stand-in for androidx ContextCompat: context helpers over the platform calls.
package androidx.core.content;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Calls the Context methods directly, unlike ContextCompat, which also handles older API levels.
 */
public final class ContextCompat {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
