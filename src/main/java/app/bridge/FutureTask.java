package app.bridge;

/** A future whose done result is read through result.value. */
public class FutureTask {
    public static final class Result {
        public final Object value;

        Result(Object value) {
            this.value = value;
        }
    }

    public Result result;

    public void set(Object value) {
        result = new Result(value);
    }
}
