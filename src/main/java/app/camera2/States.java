package app.camera2;

/** Raw states are stored as ordinal + 1 (1 configured, 2 started, 3 released). */
public final class States {
    public static int ordinal(int state) {
        return state - 1;
    }
}
