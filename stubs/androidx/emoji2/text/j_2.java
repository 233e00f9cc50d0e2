// Stand-in for androidx.emoji2 obfuscated j_2: a metadata repo loader.
package androidx.emoji2.text;

public interface j_2 {
    void c(l_2 callback);
}
