// Stand-in for AndroidX's obfuscated DialogFragment m_2: shows-dialog flag, its dialog and view.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class m_2 extends q_2 {
    public boolean X0 = true;
    public Dialog b1;

    public View G() {
        if (B0 == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return B0;
    }
}
