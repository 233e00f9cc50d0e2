package app.emoji;

import android.text.Editable;

/** The one editable factory shared by emoji EditTexts, made on first use. */
public class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;
    public static final Object lock = new Object();
    /** The layout's change watcher class, or null when it could not be loaded. */
    public static Class watcherClass;
}
