package viewsupport;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a window. */
public class KeyboardController {
    public interface Impl {
        void showKeyboard();
    }

    public final Impl impl;

    /** Before API 30: focuses the view (or keeps the window's focused editor) and asks the IME to show. */
    public KeyboardController(Window window, View view) {
        impl = () -> {
            View target = view.onCheckIsTextEditor() || window.getCurrentFocus() == null ? view : window.getCurrentFocus();
            target.requestFocus();
            ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, 0);
        };
    }

    public KeyboardController(WindowInsetsController controller) {
        impl = () -> controller.show(WindowInsets.Type.ime());
    }
}
