package bridge;

/** One entry of a MapArray. */
public interface MapEntry {
}
