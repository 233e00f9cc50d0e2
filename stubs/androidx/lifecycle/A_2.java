// Stand-in for androidx.lifecycle obfuscated A_2: a settable y_2.
package androidx.lifecycle;

public class A_2 extends y_2 {
    public A_2() {
    }

    public A_2(Object value) {
        this.value = value;
    }
}
