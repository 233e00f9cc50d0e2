/*
 * Wraps WindowInsets in an InsetsImpl and reads the top system-window inset from it.
 */
package core;

import android.view.WindowInsets;

/** Platform window insets; two wrappers are equal when their insets are. */
public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public int topInset() {
        // Returns the top system window inset, in pixels.
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && impl.insets.equals(((WindowInsetsWrapper) o).impl.insets);
    }

    @Override
    public int hashCode() {
        // Delegates to the insets, keeping the hash consistent with equals for hash-based
        // collections.
        return impl.insets.hashCode();
    }
}
