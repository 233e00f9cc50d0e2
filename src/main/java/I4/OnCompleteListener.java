package I4;

/** Completion listener of a task. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
