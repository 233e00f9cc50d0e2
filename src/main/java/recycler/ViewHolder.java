package recycler;

import android.view.View;

/** One list item: its view, adapter position and state flags (8 removed, 128 ignored; callers add others). */
public class ViewHolder {
    public final View a;
    public int c = -1;
    /** Position before the first offset since the last layout, -1 if none. */
    public int b = -1;
    /** Position seen by pre-layout, -1 if none. */
    public int d = -1;
    public int flags;
    /** Accessibility importance queued while the list computes its layout, -1 if none. */
    public int pendingAccessibilityState = -1;
    public int importanceBeforeHidden;

    public ViewHolder(View itemView) {
        this.a = itemView;
    }

    public void a(int flag) {
        flags |= flag;
    }

    /** Removed from the adapter. */
    public boolean i() {
        return (flags & 8) != 0;
    }

    /** Temporarily detached from the list (flag 256). */
    public boolean isTmpDetached() {
        return (flags & 256) != 0;
    }

    /** Ignored by the layout. */
    public boolean p() {
        return (flags & 128) != 0;
    }

    public void m(int offset, boolean preLayout) {
        if (b == -1) {
            b = c;
        }
        if (d == -1) {
            d = c;
        }
        if (preLayout) {
            d += offset;
        }
        c += offset;
        if (a.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) a.getLayoutParams()).c = true;
        }
    }
}
