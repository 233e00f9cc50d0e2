package C0;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/** Receive-content dispatch: a view's receiver returns what it did not consume. */
public final class ReceiveContentCompat {
    /** Returns the part of the content that remains, null when all was consumed. */
    public static Object performReceiveContent(View view, Object content) {
        // Before API 31 a view has no receive-content listener, so nothing is consumed.
        if (Build.VERSION.SDK_INT < 31) {
            return content;
        }
        return view.performReceiveContent((ContentInfo) content);
    }
}
