/*
 * Throws AssertionError when a value is null or a condition fails; checkNotNull returns the value
 * unchanged.
 */
package support;

public final class Assertions {
    public static Object checkNotNull(String message, Object value) {
        if (value == null) {
            throw new AssertionError(message);
        }
        return value;
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
