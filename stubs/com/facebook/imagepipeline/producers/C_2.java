// Stand-in for the image pipeline's consumer interface (obfuscated C_2): receives encoded frames.
package com.facebook.imagepipeline.producers;

public interface C_2 {
    void g(images.EncodedFrame frame, int status);
}
