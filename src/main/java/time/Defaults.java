/*
 * Holds one process-wide SharedState, created when the class loads.
 */
package time;

import app.compat.multi.SharedState;

public final class Defaults {
    public static final SharedState state = new SharedState();
}
