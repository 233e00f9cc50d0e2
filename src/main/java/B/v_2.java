package B;

/** Capture result passed to o_2.b. */
public class v_2 {
    /** Tags of the request this result belongs to. */
    public final java.util.Map<String, Object> tags = new java.util.HashMap<>();
}
