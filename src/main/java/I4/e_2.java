package I4;

/** Completion listener of a task. */
public interface e_2 {
    void a(n_2 task);
}
