package app.bridge;

/** The session settings one use case needs. */
public class SessionConfig {
}
