// Stand-in for androidx.lifecycle obfuscated B_2: Observer.
package androidx.lifecycle;

public interface B_2 {
    void n0(Object value);
}
