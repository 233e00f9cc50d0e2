/*
 * Static guards that throw IllegalStateException when an AtomicBoolean or the calling thread is
 * not what the caller expects.
 */
package threading;

import java.util.concurrent.atomic.AtomicBoolean;

/** State and thread checks for the GL renderers. */
public final class ThreadUtils {
    public static void checkState(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            // With expected true, a false flag reports "Not initialized"; with expected false, a
            // true flag reports "Already initialized".
            throw new IllegalStateException(expected ? "Not initialized" : "Already initialized");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread " + thread + ", not " + Thread.currentThread());
        }
    }
}
