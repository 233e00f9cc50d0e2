// Stand-in for an androidx fragment callback (obfuscated P_2): one no-argument hook.
package androidx.fragment.app;

public interface P_2 {
    void a();
}
