package app.common;

import java.util.ArrayList;
import java.util.List;

public final class TargetNames {
    /** Names the use-case targets in a bit set, e.g. 3 is "PREVIEW|VIDEO_CAPTURE". */
    public static String nameOf(int target) {
        List<String> names = new ArrayList<>();
        if ((target & 1) != 0) names.add("PREVIEW");
        if ((target & 2) != 0) names.add("VIDEO_CAPTURE");
        if ((target & 4) != 0) names.add("IMAGE_CAPTURE");
        return names.isEmpty() || (target & ~7) != 0 ? "UNKNOWN(" + target + ")" : String.join("|", names);
    }
}
