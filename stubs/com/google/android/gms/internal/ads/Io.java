// Stand-in for the ads SDK's runnable Io: kind 22 runs a serial-executor task, then lets the next one go.
package com.google.android.gms.internal.ads;

import media.capabilities.MediaCapabilities;

public final class Io implements Runnable {
    private final MediaCapabilities owner;
    private final int kind;
    private final Runnable task;

    public Io(MediaCapabilities owner, int kind, Runnable task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind != 22) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        try {
            task.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
