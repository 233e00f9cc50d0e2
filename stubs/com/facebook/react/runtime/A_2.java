// Stand-in for React Native's obfuscated runtime host A_2.
package com.facebook.react.runtime;

public class A_2 {
}
