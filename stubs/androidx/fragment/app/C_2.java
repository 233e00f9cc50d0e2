// Stand-in for AndroidX's obfuscated C_2: a launched request (fragment who, request code).
package androidx.fragment.app;

public class C_2 {
    public final String X;
    public final int Y;

    public C_2(String who, int requestCode) {
        X = who;
        Y = requestCode;
    }
}
