package app.compat.multi;

/** State shared by every kind-14 MultiDelegate through time.Defaults.state. */
public final class SharedState {
}
