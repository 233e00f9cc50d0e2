package threading;

import java.util.concurrent.atomic.AtomicBoolean;

/** State and thread checks for the GL renderers. */
public final class ThreadUtils {
    private ThreadUtils() {}

    public static void checkState(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized." : "Renderer is already initialized.");
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Method call must be on the GL thread " + thread + ", not " + Thread.currentThread());
        }
    }
}
