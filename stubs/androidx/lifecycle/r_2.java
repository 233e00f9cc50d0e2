// Stand-in for androidx.lifecycle obfuscated r_2: an owner of a lifecycle (type only).
package androidx.lifecycle;

public interface r_2 {
}
