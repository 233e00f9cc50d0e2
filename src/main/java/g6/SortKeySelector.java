package g6;

/** Selector of a sort key. */
public interface SortKeySelector {
    Comparable invoke(Object value);
}
