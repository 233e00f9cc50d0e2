// Stand-in for the ads SDK's handler executor K3_2: posts tasks to the handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class K3_2 implements Executor {
    private final Handler handler;

    public K3_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
