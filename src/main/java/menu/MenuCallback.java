/*
 * Callback pair telling a listener that a MenuModel was opened or closed.
 */
package menu;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean closingAll);

    boolean onMenuOpened(MenuModel menu);
}
