package layout;

import java.util.ArrayList;
import java.util.List;

/** A widget holding children; layout() fits every child into the container's size. */
public class WidgetContainer extends Widget {
    public final List<Widget> children = new ArrayList<>();

    public void layout() {
        for (Widget child : children) {
            child.setWidth(Math.min(child.getWidth(), getWidth()));
            child.setHeight(Math.min(child.getHeight(), getHeight()));
        }
    }
}
