// Stand-in for React Native obfuscated runtime e_2: the request monitor and its pending futures.
package com.facebook.react.runtime;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Set<Object> b = new HashSet<>();
}
