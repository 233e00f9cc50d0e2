/*
 * Declares a single refresh callback that takes no arguments and returns no result.
 */
package app.views;

public interface Refresher {
    void refresh();
}
