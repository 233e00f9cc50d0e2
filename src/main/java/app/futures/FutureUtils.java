package app.futures;

public final class FutureUtils {
    /** A future already done with value. */
    public static ImmediateResult immediate(Object value) {
        return new ImmediateResult(0, value);
    }
}
