package tasks;

import media.capabilities.MediaCapabilities;

/** A callback picked by kind; 4: a disk-cache editor's sink failed, so the editor (target) is detached. */
public final class IndexedCallback implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        MediaCapabilities editor = (MediaCapabilities) target;
        synchronized (editor.tertiary) {
            editor.finish();
        }
    }
}
