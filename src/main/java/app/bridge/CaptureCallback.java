/*
 * Receives per-request events, from start through partial and final results to failure and lost
 * buffers. It also receives per-sequence end or abort events, which are keyed by sequence id
 * rather than by request.
 */
package app.bridge;

/** Progress of one capture request on the camera. */
public interface CaptureCallback {
    void onCaptureStarted(CaptureRequest request, long frameNumber, long timestamp);

    void onCaptureProgressed(CaptureRequest request, CaptureRequestResult partialResult);

    void onCaptureCompleted(CaptureRequest request, CaptureRequestResult result);

    void onCaptureFailed(CaptureRequest request, CaptureFailure failure);

    void onCaptureBufferLost(CaptureRequest request, long frameNumber, int outputId);

    void onCaptureSequenceCompleted(int sequenceId, long frameNumber);

    void onCaptureSequenceAborted(int sequenceId);
}
