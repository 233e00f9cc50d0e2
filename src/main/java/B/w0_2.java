package B;

/** Observer of an observable's state. */
public interface w0_2 {
    void a(Object state);
}
