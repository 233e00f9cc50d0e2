package app.bridge;

/** One published value of an observable. */
public final class ObservableValue {
    public final Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }
}
