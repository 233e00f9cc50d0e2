package H0;

import android.content.ClipDescription;
import android.net.Uri;

/** IME input content info: content uri, description, link uri, the platform object (unwrap) and its permission request. */
public interface InputContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
}
