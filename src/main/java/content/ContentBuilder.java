package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds a piece of inserted content. */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentInfoWrapper build();
}
