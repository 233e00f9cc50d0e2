// Stand-in for AndroidX's obfuscated Fragment q_2: holds the fragment's view.
package androidx.fragment.app;

import android.view.View;

public class q_2 {
    public View B0;
    public F_2 manager;

    /** The fragment manager this fragment is added to. */
    public F_2 k() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    /** onActivityResult: a hook for subclasses. */
    public void r(int requestCode, int resultCode, android.content.Intent data) {
    }
}
