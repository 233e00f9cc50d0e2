package w5;

import android.content.Context;

/** Emoji metadata loader: Y is its context. */
public class EmojiMetadataLoader {
    public final Object Y;

    public EmojiMetadataLoader(Context context) {
        Y = context;
    }
}
