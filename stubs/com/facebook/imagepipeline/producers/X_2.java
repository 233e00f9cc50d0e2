// Stand-in for the resize-and-rotate producer's consumer (obfuscated X_2): its wiring and extras.
package com.facebook.imagepipeline.producers;

import collections.ExtrasMap;
import com.google.android.gms.internal.ads.dp;
import images.EncodedFrame;
import options.ResizeOptions;
import transcoding.TranscoderFactory;

/**
 * m builds diagnostic extras from the frame's format and size, whether a resize is set, the result
 * status and the transcoder id.
 */
public class X_2 {
    public c b;
    public TranscoderFactory d;
    public boolean c_2;
    public V_2 e;
    public final Pools h = new Pools();

    public ExtrasMap m(EncodedFrame frame, ResizeOptions resize, androidx.work.o_2 result, String transcoderId) {
        ExtrasMap extras = new ExtrasMap();
        extras.put("format", String.valueOf(frame.format));
        extras.put("size", String.valueOf(frame.size));
        extras.put("resize", resize == null ? "none" : "set");
        extras.put("result", String.valueOf(result.Y));
        extras.put("transcoder", transcoderId);
        return extras;
    }

    public static class Pools {
        public dp b;
    }
}
