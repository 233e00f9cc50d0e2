package cache;

public final class SimpleKey implements Key {
    public final String value;

    public SimpleKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleKey && value.equals(((SimpleKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
