package emoji;

import android.widget.EditText;

/** Emoji support attached to one EditText. */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
