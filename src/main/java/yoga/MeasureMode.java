/*
 * Three-valued mode that is passed with each dimension to MeasureFunction.
 */
package yoga;

public enum MeasureMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
