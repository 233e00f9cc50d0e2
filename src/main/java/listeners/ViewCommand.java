package listeners;

import android.view.View;

/** An action on a view; true when it was performed. */
public interface ViewCommand {
    boolean perform(View view);
}
