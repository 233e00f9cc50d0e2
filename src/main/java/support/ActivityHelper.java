package support;

/** Activity-side helper state of a launcher; mode says which activity role it serves. */
public final class ActivityHelper {
    public final int mode;

    public ActivityHelper(int mode) {
        this.mode = mode;
    }
}
