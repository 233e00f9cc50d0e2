package call;

/** One HTTP call. */
public interface Call {
    boolean isCanceled();
}
