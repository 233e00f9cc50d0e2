package app.pool;

/** Lends out values of at least a byte size and takes them back for reuse. */
public interface Pool {
    Object get(int sizeInBytes);

    void release(Object value);
}
