package sync;

/** Work run as one unit, e.g. inside a database transaction. */
public interface CriticalSection {
    Object execute();
}
