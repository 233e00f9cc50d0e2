/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package tasks;

public interface CancelListener {
    void onCanceled();
}
