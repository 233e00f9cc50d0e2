/*
 * A yes-or-no test applied to one candidate output size.
 */
package resolution;

import android.util.Size;

public interface ResolutionFilter {
    boolean accept(Size size);
}
