/*
 * Holds content a keyboard committed, for releases lacking the platform type: its content URI,
 * clip description, link URI and flags.
 */
package legacy;

import android.content.ClipDescription;
import android.net.Uri;

/** Committed keyboard content on releases without the platform type. */
public final class LegacyInputContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int flags;

    public LegacyInputContent(Uri contentUri, ClipDescription description, Uri linkUri, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flags = flags;
    }
}
