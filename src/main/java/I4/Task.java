package I4;

/** A finished task handed to completion listeners. */
public class Task {
}
