// Stand-in for React Native's paragraph attributes (obfuscated j_2): read from a map buffer.
package com.facebook.react.views.text;

import mapbuffer.ReadableBuffer;

public class j_2 {
    public final ReadableBuffer attributes;

    private j_2(ReadableBuffer attributes) {
        this.attributes = attributes;
    }

    public static j_2 b(ReadableBuffer buffer) {
        return new j_2(buffer);
    }
}
