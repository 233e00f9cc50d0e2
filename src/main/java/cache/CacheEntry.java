/*
 * Tracks one cache key's paired committed and temporary files, plus the edit state that DiskCache
 * reads and updates.
 */
package cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** One key: files are written by the editor, committedFiles hold the committed values. */
public final class CacheEntry {
    public final String key;
    public final List<File> files = new ArrayList<>();
    public final List<File> committedFiles = new ArrayList<>();
    public Object currentEditor;
    public boolean orphaned;
    public boolean readable;

    /**
     * For key k and count 2 this builds committed files k.0 and k.1 and temporary files k.0.tmp
     * and k.1.tmp, with the same index in both lists.
     */
    public CacheEntry(File directory, String key, int count) {
        this.key = key;
        for (int i = 0; i < count; i++) {
            committedFiles.add(new File(directory, key + "." + i));
            files.add(new File(directory, key + "." + i + ".tmp"));
        }
    }
}
