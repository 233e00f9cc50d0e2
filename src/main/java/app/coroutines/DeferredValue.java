package app.coroutines;

/** A job that produces a value. */
public interface DeferredValue {
}
