/*
 * Throws NullPointerException when a value is null, with a message naming the parameter or
 * expression.
 */
package checks;

/** Null checks that name what was null. */
public final class NullChecks {
    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            // For example, a null parameter named view gives "Parameter view is null".
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkValueNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " is null");
        }
    }
}
