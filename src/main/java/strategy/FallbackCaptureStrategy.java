package strategy;

/** Uses the built-in implementation. */
public final class FallbackCaptureStrategy extends CaptureStrategy {
    public FallbackCaptureStrategy(int type) {
        super(type);
    }
}
