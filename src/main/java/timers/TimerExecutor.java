/*
 * Callback interface for firing timers by an array of ids and idle callbacks by a frame time.
 */
package timers;

import com.facebook.react.bridge.WritableArray;

public interface TimerExecutor {
    void callTimers(WritableArray timerIds);

    void callIdleCallbacks(double frameTime);
}
