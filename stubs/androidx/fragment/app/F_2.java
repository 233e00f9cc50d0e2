// Stand-in for AndroidX's obfuscated FragmentManager F_2.
package androidx.fragment.app;

/**
 * Holds fragment-manager state; E returns a placeholder effects factory.
 */
public class F_2 {
    public Object effectsFactory = new Object();

    public Object E() {
        return effectsFactory;
    }

    public q_2 v;
    public FragmentHostCallback t;
    public final java.util.ArrayDeque<C_2> C = new java.util.ArrayDeque<>();
    public final fragments.FragmentStore c = new fragments.FragmentStore();
    public app.wrapper.SwitchingHandler l = new app.wrapper.SwitchingHandler(this);
}
