package T;

/** State callback of an encoder input. */
public interface InputStateCallback {
}
