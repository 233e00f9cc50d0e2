package app.result;

import android.hardware.camera2.CaptureResult;

import app.bridge.CaptureRequestResult;
import app.bridge.TagBundle;

import frame.FrameInfo;

/** A camera2 result (may be null when the camera gave none) with the tags of its request. */
public class TaggedCaptureResult implements CaptureRequestResult {
    public final TagBundle state;
    public final CaptureResult result;
    public final long fallbackTimestamp;

    public TaggedCaptureResult(TagBundle state, CaptureResult result, long fallbackTimestamp) {
        this.state = state;
        this.result = result;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    public TagBundle getTagBundle() {
        return state;
    }

    @Override
    public TagBundle getState() {
        return state;
    }

    @Override
    public long getTimestamp() {
        Long timestamp = result == null ? null : result.get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp == null ? fallbackTimestamp : timestamp;
    }

    @Override
    public void populateFrameInfo(FrameInfo frame) {
        // A camera2 result adds nothing to the frame beyond its timestamp and tags.
    }
}
