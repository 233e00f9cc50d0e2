package cache;

import java.io.File;
import java.util.HashMap;
import media.capabilities.MediaCapabilities;

/**
 * Two files per key in a directory. An editor (MediaCapabilities) writes temporary files; a successful edit that wrote
 * every file of a new entry moves them in place. An orphaned entry (its editor detached) is dropped when its edit ends.
 */
public final class DiskCache {
    public final File directory;
    public final FileSystem fileSystem = new FileSystem();
    public final boolean completesOnDetach;
    private final HashMap<String, CacheEntry> entries = new HashMap<>();

    public DiskCache(File directory, boolean completesOnDetach) {
        this.directory = directory;
        this.completesOnDetach = completesOnDetach;
    }

    /** Null while another edit of the key is open. */
    public synchronized MediaCapabilities edit(String key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(directory, key, 2);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        MediaCapabilities editor = new MediaCapabilities(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** The committed file i of key, or null. */
    public synchronized File get(String key, int i) {
        CacheEntry entry = entries.get(key);
        return entry != null && entry.readable ? entry.committedFiles.get(i) : null;
    }

    public synchronized void completeEdit(MediaCapabilities editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.secondary;
        boolean[] written = (boolean[]) editor.primary;
        for (int i = 0; written != null && i < written.length; i++) {
            success &= written[i];
        }
        success &= !entry.orphaned;
        for (int i = 0; i < entry.files.size(); i++) {
            File dirty = entry.files.get(i);
            if (success && dirty.exists()) {
                entry.committedFiles.get(i).delete();
                dirty.renameTo(entry.committedFiles.get(i));
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        if (success) {
            entry.readable = true;
        } else if (!entry.readable || entry.orphaned) {
            for (File file : entry.committedFiles) {
                file.delete();
            }
            entries.remove(entry.key);
        }
    }
}
