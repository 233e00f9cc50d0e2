// Stand-in for AndroidX's obfuscated L_2: moves a fragment to its expected state.
package androidx.fragment.app;

public class L_2 {
    public final q_2 c;
    public int stateMoves;

    public L_2(q_2 fragment) {
        c = fragment;
    }

    public void k() {
        stateMoves++;
    }
}
