package menu;

import android.content.Context;
import com.android.internal.view.menu.MenuBuilder;

/** An options menu model, built on the platform's menu implementation. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
