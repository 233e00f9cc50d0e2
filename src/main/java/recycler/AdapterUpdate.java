package recycler;

/** A queued adapter change: command 1 add, 2 remove, 4 update, 8 move. */
public final class AdapterUpdate {
    public final int command;
    public final int start;
    public final int count;

    public AdapterUpdate(int command, int start, int count) {
        this.command = command;
        this.start = start;
        this.count = count;
    }
}
