/*
 * A callback with no arguments or result, run through invoke.
 */
package callback;

public interface SimpleCallback {
    void invoke();
}
