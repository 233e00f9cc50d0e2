/*
 * Forwards the link uri, extras and build call straight to a platform ContentInfo.Builder. build
 * therefore yields a real ContentInfo, which is the type ReceiveContentCompat casts to on API 31
 * and later.
 */
package B;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Content builder on API 31 and later, over the platform ContentInfo.Builder. */
public class PlatformContentBuilder implements C0.ContentInfoBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        // Clip and source are set only here; this class has no way to change them later.
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
