package s;

public final class StateIndex {
    /** The state index of a raw state value; raw values start at 1. */
    public static int of(int rawState) {
        return rawState - 1;
    }
}
