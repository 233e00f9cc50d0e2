/*
 * Callback that receives a SourceInfo together with a Uri for it.
 */
package uris;

import android.net.Uri;
import formats.SourceInfo;

public interface UriCallback {
    void sendUri(SourceInfo source, Uri uri);
}
