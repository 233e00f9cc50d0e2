package I4;

/** Failure listener of a task. */
public interface d_2 {
    void l0(Exception e);
}
