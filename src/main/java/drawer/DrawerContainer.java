package drawer;

import android.view.View;
import android.view.ViewGroup;

/** Drawers of a drawer layout: each drawer view's open state lives in its layout params. */
public class DrawerContainer {
    /** 0 unlocked, 1 locked closed, 2 locked open. */
    public int lockMode;

    public static class Params extends ViewGroup.LayoutParams {
        public boolean open;

        public Params(int width, int height) {
            super(width, height);
        }
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getLayoutParams() instanceof Params && ((Params) drawer.getLayoutParams()).open;
    }

    public int getLockMode(View drawer) {
        return lockMode;
    }

    public void closeDrawer(View drawer) {
        if (!(drawer.getLayoutParams() instanceof Params)) {
            throw new IllegalArgumentException("View " + drawer + " is not a drawer");
        }
        ((Params) drawer.getLayoutParams()).open = false;
    }
}
