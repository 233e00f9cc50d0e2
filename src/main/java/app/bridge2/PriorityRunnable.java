/*
 * Resets the priority of the thread that runs it, or logs a line, chosen by kind: 0 resets and
 * records a React marker, 1 only resets, 2 does nothing, and any other kind logs a camera debug
 * message.
 */
package app.bridge2;

import android.os.Process;
import android.util.Log;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

/**
 * Runnable whose action is chosen by {@code kind}.
 */
public final class PriorityRunnable implements Runnable {
  public final int kind;

  public PriorityRunnable(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        ReactMarker.logMarker(ReactMarkerConstants.CHANGE_THREAD_PRIORITY, "js_default");
        break;
      case 1:
        Process.setThreadPriority(
            Process.THREAD_PRIORITY_DEFAULT);
        break;
      case 2:
        break;
      default:
        Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
        break;
    }
  }
}
