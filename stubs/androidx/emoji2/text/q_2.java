// Stand-in for androidx.emoji2 obfuscated q_2: the font-request emoji metadata loader.
package androidx.emoji2.text;

import android.content.Context;

import app.emoji.FontProviderHelper;
import app.fonts.FontEntry;
import app.util.LoadCallback;

import java.util.concurrent.Executor;

/**
 * c stores the latest callback, creates one single-thread executor under a0 if none exists, and
 * queues work there; a clears both.
 */
public class q_2 implements j_2 {
    public final Context X;
    public final FontProviderHelper Z;
    public final Object a0 = new Object();
    public Executor c0;
    public LoadCallback e0;

    public q_2(Context context, FontProviderHelper helper) {
        X = context;
        Z = helper;
    }

    @Override
    public void c(l_2 callback) {
        Executor executor;
        synchronized (a0) {
            e0 = callback;
            if (c0 == null) {
                c0 = java.util.concurrent.Executors.newSingleThreadExecutor();
            }
            executor = c0;
        }
        executor.execute(new app.dispatch.SwitchRunnable(28, this));
    }

    public FontEntry d() {
        return Z.fetchFont(X);
    }

    public void a() {
        synchronized (a0) {
            e0 = null;
            c0 = null;
        }
    }
}
