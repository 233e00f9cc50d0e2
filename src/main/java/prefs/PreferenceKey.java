package prefs;

/** A key in a named SharedPreferences file. */
public final class PreferenceKey {
    public final String file;
    public final String key;

    public PreferenceKey(String file, String key) {
        this.file = file;
        this.key = key;
    }
}
