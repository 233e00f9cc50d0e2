// Stand-in for React Native's ReadableMapBuffer: the JS exception data passed to a handler.
package com.facebook.react.common.mapbuffer;

public class ReadableMapBuffer {
}
