package refs;

/**
 * A counted reference to a shared value. Clones share one count; the value is released when the
 * last open reference is closed. get() of a closed reference throws.
 */
public final class SharedRef {
    private final Object value;
    private final int[] count;
    private boolean closed;

    private SharedRef(Object value, int[] count) {
        this.value = value;
        this.count = count;
    }

    public static SharedRef of(Object value) {
        return value == null ? null : new SharedRef(value, new int[]{1});
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    public synchronized Object get() {
        if (closed) {
            throw new IllegalStateException("Reference is closed");
        }
        return value;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            synchronized (count) {
                count[0]--;
            }
        }
    }

    public static SharedRef cloneOrNull(SharedRef ref) {
        if (ref == null) {
            return null;
        }
        synchronized (ref) {
            if (ref.closed) {
                return null;
            }
            synchronized (ref.count) {
                ref.count[0]++;
            }
            return new SharedRef(ref.value, ref.count);
        }
    }

    public static void closeSafely(SharedRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
