// Stand-in for AndroidX's FragmentHostCallback: the host context of a fragment manager.
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context Y;

    public FragmentHostCallback(Context context) {
        Y = context;
    }
}
