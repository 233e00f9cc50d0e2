package spans;

import android.text.style.AbsoluteSizeSpan;

/** A font-size span in pixels that shrink-to-fit may replace. */
public class SizeSpan extends AbsoluteSizeSpan {
    public SizeSpan(int size) {
        super(size);
    }
}
