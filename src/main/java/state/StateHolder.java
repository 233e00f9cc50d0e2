/*
 * A final class with no members, so it holds no state.
 */
package state;

public final class StateHolder {
}
