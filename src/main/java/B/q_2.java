package B;

/** The no-op capture callback, which composites drop. */
public class q_2 extends o_2 {
}
