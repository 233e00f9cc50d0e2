package w5;

import android.content.Context;

/** Emoji metadata loader and the context it reads from. */
public class EmojiMetadataLoader {
    public final Object context;

    public EmojiMetadataLoader(Context context) {
        this.context = context;
    }
}
