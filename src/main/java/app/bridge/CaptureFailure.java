package app.bridge;

/** Why a capture request produced no result. */
public class CaptureFailure {
}
