// Stand-in for AndroidX's obfuscated v_2: holds its FragmentManager.
package androidx.fragment.app;

public class v_2 {
    public final F_2 X;

    public v_2(F_2 manager) {
        X = manager;
    }
}
