// Stand-in for React Native's JavaScriptExecutor: the JS engine a context runs on.
package com.facebook.react.bridge;

public class JavaScriptExecutor {
}
