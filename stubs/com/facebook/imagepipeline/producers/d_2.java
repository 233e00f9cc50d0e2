// Stand-in for the image pipeline's base producer context (obfuscated d_2): request and listener.
package com.facebook.imagepipeline.producers;

import collections.ExtrasMap;
import requests.ImageRequestInfo;

public class d_2 implements V_2 {
    public final ImageRequestInfo a;
    public final Listener c;

    public d_2(ImageRequestInfo request, Listener listener) {
        this.a = request;
        this.c = listener;
    }

    public interface Listener {
        void f(V_2 context, String producer);

        void d(V_2 context, String producer, ExtrasMap extras);

        void h(V_2 context, String producer, Exception error, ExtrasMap extras);
    }
}
