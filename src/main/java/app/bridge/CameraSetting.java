package app.bridge;

/** Configuration of one use case. */
public class CameraSetting {
}
