// Stand-in for AndroidX's obfuscated Fragment q_2: holds the fragment's view.
package androidx.fragment.app;

import android.view.View;

public class q_2 {
    public View B0;
    public F_2 manager;

    public F_2 k() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " has no fragment manager");
        return manager;
    }

    public void r(int requestCode, int resultCode, android.content.Intent data) {
    }
}
