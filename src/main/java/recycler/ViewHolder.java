package recycler;

import android.view.View;

/** One list item: its view, adapter position and state flags (8 removed, 128 ignored; callers add others). */
public class ViewHolder {
    public final View itemView;
    public int position = -1;
    /** Position before the first offset since the last layout, -1 if none. */
    public int oldPosition = -1;
    /** Position seen by pre-layout, -1 if none. */
    public int preLayoutPosition = -1;
    public int flags;
    /** Accessibility importance queued while the list computes its layout, -1 if none. */
    public int pendingAccessibilityState = -1;
    public int importanceBeforeHidden;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    /** Removed from the adapter. */
    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    /** Temporarily detached from the list (flag 256). */
    public boolean isTmpDetached() {
        return (flags & 256) != 0;
    }

    /** Ignored by the layout. */
    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public void offsetPosition(int offset, boolean preLayout) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (preLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
        if (itemView.getLayoutParams() instanceof LayoutParams) {
            ((LayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }
}
