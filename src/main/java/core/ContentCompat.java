package core;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read side of a ContentInfoCompat. */
public interface ContentCompat {
    ClipData getClipData();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
