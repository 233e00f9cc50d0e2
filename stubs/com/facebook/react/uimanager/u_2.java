// Stand-in for a React Native text enum (obfuscated u_2).
package com.facebook.react.uimanager;

public class u_2 {
}
