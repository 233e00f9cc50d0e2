package priority;

/** The int a Priority is stored as (its ordinal), and back. */
public final class PriorityMapping {
    private PriorityMapping() {}

    public static int toInt(Priority priority) {
        return priority.ordinal();
    }

    public static Priority valueOf(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
