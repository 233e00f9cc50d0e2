package s;

public final class w_2 {
    /** The state index of a raw state value; raw values start at 1. */
    public static int i(int rawState) {
        return rawState - 1;
    }
}
