/*
 * Watches edits to one EditText and tags each code point in the emoji ranges with its own
 * EmojiSpan. onTextChanged walks only the newly inserted chars, one code point at a time, and
 * skips positions that already carry a span. The before and after callbacks do nothing.
 */
package app.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Marks each emoji typed or pasted into its EditText with an EmojiSpan. */
public class EmojiTextWatcher implements TextWatcher {
    /** Covers one emoji code point in the text. */
    public static final class EmojiSpan {
    }

    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Nothing is marked in layout edit mode, or when the text cannot hold spans.
        if (editText.isInEditMode() || !(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        // Only the count chars inserted at start are scanned. For example, pasting 3 chars at
        // index 10 scans indices 10 to 12.
        for (int i = start, end = start + count; i < end; ) {
            int codePoint = Character.codePointAt(text, i);
            // A supplementary code point takes two chars, so the span covers both halves of the
            // pair. For example, 0x1F600 at index 4 gives next = 6 and a span over 4 to 6.
            int next = i + Character.charCount(codePoint);
            // Checking for an existing span keeps a re-scan of the same text from stacking
            // duplicate spans.
            if (isEmoji(codePoint) && spannable.getSpans(i, next, EmojiSpan.class).length == 0) {
                spannable.setSpan(new EmojiSpan(), i, next, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
