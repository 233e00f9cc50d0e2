/*
 * Holds one capture processor, fixed at construction, for code that passes it around.
 */
package app.processing;

import app.bridge.CaptureProcessor;

public class CaptureProcessorHolder {
    public final CaptureProcessor processor;

    public CaptureProcessorHolder(CaptureProcessor processor) {
        this.processor = processor;
    }
}
