package consent;

import android.content.Context;
import java.util.Set;
import prefs.PreferenceKey;

/**
 * Where a consent key lives: "file:key" names its preferences file; IAB keys (IABTCF_, IABGPP_,
 * IABUSPrivacy_String) live in the app's default preferences; other keys are unknown.
 */
public final class PreferenceKeys {
    public static PreferenceKey resolve(Context context, String key) {
        int colon = key.indexOf(':');
        if (colon > 0 && colon < key.length() - 1) {
            return new PreferenceKey(key.substring(0, colon), key.substring(colon + 1));
        }
        if (key.startsWith("IABTCF_") || key.startsWith("IABGPP_") || key.equals("IABUSPrivacy_String")) {
            return new PreferenceKey(context.getPackageName() + "_preferences", key);
        }
        return null;
    }

    public static void clear(Context context, Set<String> keys) {
        for (String key : keys) {
            PreferenceKey resolved = resolve(context, key);
            if (resolved != null) {
                context.getSharedPreferences(resolved.file, Context.MODE_PRIVATE).edit().remove(resolved.key).apply();
            }
        }
    }
}
