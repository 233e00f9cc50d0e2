package V;

/** State published by an observable. */
public class ObservedState {
}
