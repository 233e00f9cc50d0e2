package I4;

/** Failure listener of a task. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
