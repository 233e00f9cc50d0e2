// Stand-in for React Native's Promise: records how it was settled.
package com.facebook.react.bridge;

public class Promise {
    public boolean settled;
    public Object value;

    public void resolve(Object v) {
        settled = true;
        value = v;
    }

    public String code;
    public String message;

    public void reject(String code, String message) {
        settled = true;
        this.code = code;
        this.message = message;
    }
}
