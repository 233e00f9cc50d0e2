package app.video;

import media.capabilities.Pipeline;

/** The video source whose surface feeds the recorder's encoder. */
public class RecorderSource {
    public final Pipeline pipeline;
    public boolean surfaceActive = true;

    public RecorderSource(Pipeline pipeline) {
        this.pipeline = pipeline;
    }
}
