// Stand-in for androidx Fragment (obfuscated s_2): owns a child fragment manager.
package androidx.fragment.app;

public class s_2 {
    public final FragmentManager a0 = new FragmentManager();
}
