// Stand-in for androidx.lifecycle obfuscated l_2: Lifecycle.Event.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
