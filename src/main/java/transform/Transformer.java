package transform;

/** Maps a value to an int code. */
public interface Transformer {
    int transform(Object value);
}
