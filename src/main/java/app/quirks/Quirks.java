/*
 * Keeps a process-wide list of device quirk objects and looks one up by type.
 */
package app.quirks;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to this device. */
public class Quirks {
    public static final Quirks device = new Quirks();
    public final List<Object> quirks = new ArrayList<>();

    /**
     * Returns the first quirk that is an instance of type, subclasses included, or null when none
     * matches or the list is empty.
     */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
