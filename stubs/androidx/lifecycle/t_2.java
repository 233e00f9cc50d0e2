// Stand-in for androidx.lifecycle obfuscated t_2: a lifecycle recording the l_2 events it handled.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public final List<l_2> events = new ArrayList<>();

    public void d(l_2 event) {
        events.add(event);
    }
}
