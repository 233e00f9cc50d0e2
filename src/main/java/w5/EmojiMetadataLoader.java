package w5;

import android.content.Context;

/** Emoji metadata loader: Y is its context. */
public class EmojiMetadataLoader {
    public final Object context;

    public EmojiMetadataLoader(Context context) {
        this.context = context;
    }
}
