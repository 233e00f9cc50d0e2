package g6;

/** Selector of a sort key. */
public interface l_2 {
    Comparable invoke(Object value);
}
