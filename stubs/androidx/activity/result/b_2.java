// Stand-in for androidx.activity.result obfuscated b_2: receives a result.
package androidx.activity.result;

public interface b_2 {
    void m(Object result);
}
