package common;

import app.bridge3.ObjectWrapper;
import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 0: marks an ObjectWrapper kind 11 as timed out (its secondary flag). */
public final class DelayedTask implements Runnable {
    private final Object owner;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((AtomicBoolean) ((ObjectWrapper) owner).secondary).set(true);
    }
}
