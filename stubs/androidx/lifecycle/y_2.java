// Stand-in for androidx.lifecycle obfuscated y_2: an observable value (f adds an observer, i removes one, d reads, j sets and tells the observers).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public final List<Object> observers = new ArrayList<>();
    protected Object value;

    public void f(Object observer) {
        observers.add(observer);
    }

    public void i(Object observer) {
        observers.remove(observer);
    }

    public void j(Object newValue) {
        value = newValue;
        for (Object observer : new ArrayList<>(observers)) {
            ((B_2) observer).n0(newValue);
        }
    }

    public Object d() {
        return value;
    }
}
