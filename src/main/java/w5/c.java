package w5;

import android.content.Context;

/** Emoji metadata loader: Y is its context. */
public class c {
    public final Object Y;

    public c(Context context) {
        Y = context;
    }
}
