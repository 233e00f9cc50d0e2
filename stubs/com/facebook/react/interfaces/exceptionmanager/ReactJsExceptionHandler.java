// Stand-in for React Native's ReactJsExceptionHandler: receives JS exceptions.
package com.facebook.react.interfaces.exceptionmanager;

import com.facebook.react.common.mapbuffer.ReadableMapBuffer;

public interface ReactJsExceptionHandler {
    void reportJsException(ReadableMapBuffer data);
}
