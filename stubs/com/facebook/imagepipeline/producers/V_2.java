// Stand-in for the image pipeline's producer context (obfuscated V_2): a marker type.
package com.facebook.imagepipeline.producers;

public interface V_2 {
}
