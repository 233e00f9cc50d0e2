package z;

/** Image analyzer. */
public interface ImageAnalyzer {
    void analyze(AnalyzedImage image);
}
