/*
 * Ready-made size filters; NONE accepts every size it is given.
 */
package resolution;

public final class ResolutionFilters {
    public static final ResolutionFilter NONE = size -> true;
}
