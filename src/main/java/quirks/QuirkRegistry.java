package quirks;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply on this device. */
public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public final List<Object> quirks = new ArrayList<>();

    /** The first registered quirk of the type, or null. */
    public Object getQuirk(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
