package cache;

/** A cache key; equal keys find the same entry. */
public final class Key {
    public final String value;

    public Key(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && value.equals(((Key) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
