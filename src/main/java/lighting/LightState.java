/*
 * Declares a class with no fields or behaviour of its own.
 */
package lighting;

public final class LightState {
}
