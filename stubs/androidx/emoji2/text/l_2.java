// Stand-in for androidx.emoji2 obfuscated l_2: load callback that shuts its executor down when done.
package androidx.emoji2.text;

import app.util.LoadCallback;

import com.google.android.gms.internal.ads.if_;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards each load outcome to the callback, then shuts the executor down even when the callback
 * throws.
 */
public class l_2 implements LoadCallback {
    public final B4.EmojiLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public l_2(B4.EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(if_ metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
