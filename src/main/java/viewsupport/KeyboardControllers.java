package viewsupport;

import android.view.View;
import android.view.WindowInsetsController;

public final class KeyboardControllers {
    /** API 30+: the controller of the view's window, or null while the view is not attached. */
    public static KeyboardController forView(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new KeyboardController(controller);
    }
}
