/*
 * Wraps platform WindowInsets and reports whether they were consumed by delegating to isConsumed.
 */
package core;

import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
