package app.dispatch;

import app.camera2.CaptureHolderWrapper;

import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/** Runs a job that takes an int value, picked by kind. */
public final class ArgRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ArgRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    // Capture progress, built by CallbackAdapter kind 0; a gone holder is skipped.
                    ImageCaptureHolder holder = ((CaptureHolderWrapper) ((CallbackAdapter) target).target).holder;
                    if (holder != null) {
                        holder.listener.notifyProgress(value);
                    }
                    return;
                }
            case 6:
                // Surface value stopped: every view manager drops its recyclable views for it.
                for (Object manager : (List<?>) target) {
                    ((ViewManager) manager).onSurfaceStopped(value);
                }
                return;
            default:
        }
    }
}
