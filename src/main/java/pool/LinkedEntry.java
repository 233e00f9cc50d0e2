package pool;

import java.util.LinkedList;

/** One key's released values, linked in most-recently-released order. */
public final class LinkedEntry {
    public LinkedEntry previous;
    public LinkedEntry next;
    public int key;
    public LinkedList values;
}
