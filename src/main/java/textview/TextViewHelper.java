package textview;

import android.widget.TextView;

/** Compat helper bound to one TextView. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
