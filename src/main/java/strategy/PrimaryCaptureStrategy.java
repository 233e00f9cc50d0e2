package strategy;

/** Uses the enabled provider's implementation. */
public final class PrimaryCaptureStrategy extends CaptureStrategy {
    public PrimaryCaptureStrategy(int type) {
        super(type);
    }
}
