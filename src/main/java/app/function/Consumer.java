/*
 * Takes a single untyped value and returns nothing.
 */
package app.function;

public interface Consumer {
    void accept(Object value);
}
