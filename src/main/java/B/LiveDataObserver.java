package B;

/** Observer of a live data. */
public interface LiveDataObserver extends androidx.lifecycle.B_2 {
}
