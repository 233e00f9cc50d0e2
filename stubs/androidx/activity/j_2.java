// Stand-in for androidx.activity obfuscated j_2: the fully-drawn executor's pending runnable.
package androidx.activity;

public class j_2 {
    public Runnable Y;
}
