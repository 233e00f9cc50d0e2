package app.capture;

import app.bridge.CaptureRequestResult;
import app.bridge.TagBundle;

import frame.FrameInfo;

/**
 * A capture result seen by one use case: its own tag bundle, and its own timestamp unless that is
 * -1, in which case the result's timestamp is used.
 */
public class CaptureEvent implements CaptureRequestResult {
    public final CaptureRequestResult result;
    public final TagBundle tagBundle;
    public final long timestamp;

    public CaptureEvent(CaptureRequestResult result, TagBundle tagBundle, long timestamp) {
        this.result = result;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public void populateFrameInfo(FrameInfo frame) {
        result.populateFrameInfo(frame);
    }

    @Override
    public TagBundle getState() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp != -1L ? timestamp : result.getTimestamp();
    }
}
