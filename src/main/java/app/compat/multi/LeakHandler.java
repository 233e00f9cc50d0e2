package app.compat.multi;

/** Where references that were never closed are reported. */
public interface LeakHandler {
}
