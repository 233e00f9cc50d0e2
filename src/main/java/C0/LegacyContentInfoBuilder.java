package C0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content builder before API 31; the built content is the builder itself. */
public class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData Y;
    public int Z;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void Z(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void p(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object k() {
        return this;
    }
}
