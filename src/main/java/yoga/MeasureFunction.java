/*
 * Measure callback that is given a width and a height, each with a MeasureMode, and returns its
 * result as one long.
 */
package yoga;

public interface MeasureFunction {
    long measureText(float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}
