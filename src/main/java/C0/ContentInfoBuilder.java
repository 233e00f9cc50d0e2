package C0;

import android.net.Uri;
import android.os.Bundle;

/** Builder of received content: sets the link uri and extras, then builds. */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
