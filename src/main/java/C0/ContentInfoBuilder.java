package C0;

import android.net.Uri;
import android.os.Bundle;

/** Builder of received content: link uri (Z), extras (p), build (k). */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
