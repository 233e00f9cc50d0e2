// Stand-in for a React Native text enum (obfuscated v_2).
package com.facebook.react.uimanager;

public class v_2 {
}
