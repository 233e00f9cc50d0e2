/*
 * Static argument checks that throw NullPointerException or IllegalStateException, with messages
 * built from the label the caller passes.
 */
package util;

public final class Preconditions {
    /** Throws NullPointerException(label) when value is null. */
    public static void checkNotNull(String label, Object value) {
        if (value == null) throw new NullPointerException(label);
    }

    /**
     * The message reads "Parameter <name> is null".
     */
    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter " + name + " is null");
    }

    /**
     * The message is the expression followed by " is null".
     */
    public static void checkValueNotNull(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " is null");
    }

    public static void requireNonNull(Object value) {
        // Throws with no message at all.
        if (value == null) throw new NullPointerException();
    }

    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null are not, and otherwise
     * a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws IllegalStateException(msg) when cond is false. */
    public static void checkState(String msg, boolean cond) {
        if (!cond) throw new IllegalStateException(msg);
    }

    public static void check(String msg, boolean cond) {
        // Same check with the same argument order, delegated to checkState.
        checkState(msg, cond);
    }
}
