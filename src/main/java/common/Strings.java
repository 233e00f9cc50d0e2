/*
 * Concatenates prefix, number and suffix; join(5, "a", "b") returns "a5b".
 */
package common;

public final class Strings {
    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
