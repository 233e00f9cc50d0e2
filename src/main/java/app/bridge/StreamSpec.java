package app.bridge;

/** The stream one use case was given. */
public class StreamSpec {
}
