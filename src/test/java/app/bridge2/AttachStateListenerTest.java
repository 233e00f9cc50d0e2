/*
 * Checks each case of AttachStateListener: case 0 calls into the ListenerHost when the view
 * attaches, case 1 runs the fragment manager's pending work for a view, and case 2 records the
 * attached view and flags on its target.
 */
package app.bridge2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import com.google.android.gms.internal.ads.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AttachStateListenerTest {
    @Test public void eachKind() {
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(a);
        View v = new View(a), w = new View(a);
        a.setContentView(root);
        ListenerHost h = new ListenerHost(a, () -> { });
        v.addOnAttachStateChangeListener(new AttachStateListener(h, 0, v));
        root.addView(v);
        h.handler = null; // a second call would throw now
        // Detaching and reattaching after the handler is cleared does not throw, so the listener
        // acts on the first attach only.
        root.removeView(v);
        root.addView(v);
        q_2 f = new q_2();
        f.B0 = v;
        L_2 s = new L_2(f);
        F_2 fm = new F_2();
        i_2.f(root, fm.E()).pending.add(() -> s.stateMoves += 10);
        new AttachStateListener(new v_2(fm), 1, s).onViewAttachedToWindow(v);
        // Expects the queued +10 action to have run plus one more state move, 11 in all.
        assertEquals(11, s.stateMoves);
        Xg x = new Xg();
        new AttachStateListener(x, 2, new df()).onViewAttachedToWindow(w);
        assertSame(w, x.view);
        assertEquals(10, x.flags);
    }
}
