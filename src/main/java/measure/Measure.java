/*
 * Mutable record shared by one widget measurement: behaviours and dimensions go in, and the
 * measured size, baseline and solver flags come out.
 */
package measure;

/** The shared in/out record of one widget measurement. */
public final class Measure {
    public int horizontalBehaviour;
    public int verticalBehaviour;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public boolean useCurrentDimensions;
}
