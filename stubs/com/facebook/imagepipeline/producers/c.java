// Stand-in for the image pipeline's base consumer (obfuscated c): status bit 1 marks the last result.
package com.facebook.imagepipeline.producers;

public abstract class c {
    public abstract void g(int status, images.EncodedFrame frame);

    public abstract void e(Exception error);

    public static boolean a(int status) {
        return (status & 1) == 1;
    }
}
