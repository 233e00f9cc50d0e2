package z;

/** Image analyzer. */
public interface ImageAnalyzer {
    void h(AnalyzedImage image);
}
