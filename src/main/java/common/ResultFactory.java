package common;

/** Builds the values a continuation is resumed with; a failure wraps its throwable. */
public final class ResultFactory {
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }
}
