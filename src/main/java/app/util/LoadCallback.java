package app.util;

import com.google.android.gms.internal.ads.if_;

/** Hears the outcome of an emoji metadata load. */
public interface LoadCallback {
    void onLoaded(if_ metadata);

    void onFailed(Throwable error);
}
