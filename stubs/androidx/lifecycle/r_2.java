// Stand-in for androidx.lifecycle obfuscated r_2: LifecycleOwner (type only).
package androidx.lifecycle;

public interface r_2 {
}
