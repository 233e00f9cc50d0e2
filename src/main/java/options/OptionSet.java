/*
 * Declares an empty public class with no fields or methods.
 */
package options;

public class OptionSet {
}
