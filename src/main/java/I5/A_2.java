package I5;

/** Code-scanner pipeline: Y is where failures go. */
public class A_2 {
    public final M5.j_2 Y;

    public A_2(M5.j_2 sink) {
        Y = sink;
    }
}
