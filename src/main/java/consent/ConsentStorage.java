package consent;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The consent SDK's own preferences, and the keys it has written to others ("written_values"). */
public final class ConsentStorage {
    public final SharedPreferences preferences;
    public final Set<String> writtenKeys;

    public ConsentStorage(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        writtenKeys = new HashSet<>(preferences.getStringSet("written_values", Collections.<String>emptySet()));
    }
}
