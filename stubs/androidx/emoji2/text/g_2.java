// Stand-in for androidx.emoji2 obfuscated g_2: the EmojiCompat config holding its metadata loader.
package androidx.emoji2.text;

public class g_2 {
    public final Object b;

    public g_2(Object loader) {
        b = loader;
    }
}
