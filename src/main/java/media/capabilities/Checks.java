package media.capabilities;

/** Argument and state checks; every check names its subject or message first. */
public final class Checks {
    /** Marks a value as used; nothing is checked. */
    public static void consume(Object value) {}

    public static Object checkValue(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static Object notNull(Object value) {
        return checkValue(value);
    }

    public static void notNullParameter(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter " + name + " is null");
    }

    public static Object checkNotNull(String msg, Object value) {
        if (value == null) throw new NullPointerException(msg);
        return value;
    }

    public static void checkState(String msg, boolean cond) {
        if (!cond) throw new IllegalStateException(msg);
    }

    public static void checkArgument(String msg, boolean cond) {
        if (!cond) throw new IllegalArgumentException(msg);
    }
}
