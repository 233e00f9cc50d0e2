package z;

/** An image handed to an analyzer. */
public class AnalyzedImage {
}
