package appcompat;

import android.view.Window;
import menu.MenuModel;

/** The app-compat delegate of one window. */
public class DelegateImpl {
    public final Window window;

    public DelegateImpl(Window window) {
        this.window = window;
    }

    /** Tells the window callback that the action-bar menu panel closed. */
    public void handleMenuClosed(MenuModel menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
