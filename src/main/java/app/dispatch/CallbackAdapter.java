/*
 * Adapts one listener callback to one of several targets, choosing the behavior by the kind value
 * given at construction. Kind 1 sends each completed capture to every callback registered on each
 * use case attached to a preview response. Kind 2 stores completed results in an image-result
 * matcher and matches them while holding its lock. Kind 0 reposts progress and item-change
 * notifications to the main thread. Any other kind ignores the callback.
 */
package app.dispatch;

import app.bridge.CaptureRequestResult;
import app.bridge.ListenerBase;
import app.bridge.ListenerBinding;

import app.camera.ImageResultMatcher;
import app.camera.AttachedUseCase;

import app.capture.CaptureEvent;
import app.capture.PreviewResponse;
import app.camera.TransformingCaptureCallback;

import app.util.MainExecutor;

public final class CallbackAdapter extends ListenerBase {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(int id, CaptureRequestResult result) {
        switch (kind) {
            case 1:
                for (AttachedUseCase capture : ((PreviewResponse) this.target).useCases) {
                    ListenerBinding binding = capture.sessionConfig;
                    for (ListenerBase callback : binding.captureConfig.callbacks) {
                        // A new event is built for each callback, and it carries the tag bundle of
                        // that use case's capture config.
                        callback.onCaptureCompleted(id, new CaptureEvent(result, binding.captureConfig.tagBundle, -1L));
                    }
                }
                return;
            case 2:
                {
                    ImageResultMatcher matcher = (ImageResultMatcher) this.target;
                    synchronized (matcher.lock) {
                        // The closed check and the insert happen under the same lock, so once the
                        // matcher is closed, later results are dropped instead of stored. Each
                        // entry is keyed by the result's timestamp before matching runs.
                        if (!matcher.closed) {
                            matcher.pendingResults.put(result.getTimestamp(), new TransformingCaptureCallback(result));
                            matcher.matchResults();
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCaptureProcessProgressed(int i, int value) {
        switch (kind) {
            case 0:
                // The progress value is captured in the runnable, so the listener work happens on
                // the main thread and not on the calling thread.
                MainExecutor.mainThread().execute(new ArgRunnable(value, 0, this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemChanged(int i) {
        switch (kind) {
            case 0:
                // On the main thread, SwitchRunnable kind 0 gets back to this adapter's target and
                // reads its capture holder. It notifies the holder's listener that capture
                // started, and skips this when the holder is null.
                MainExecutor.mainThread().execute(new SwitchRunnable(0, this));
                return;
            default:
                return;
        }
    }
}
