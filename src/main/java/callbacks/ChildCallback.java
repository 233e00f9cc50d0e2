package callbacks;

/** Child operations a list's child helper performs on its parent view. */
public interface ChildCallback {
    void removeChildAt(int index);
}
