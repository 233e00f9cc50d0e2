package I4;

/** Failure listener of a task. */
public interface OnFailureListener {
    void l0(Exception e);
}
