package H0;

import android.content.ClipDescription;
import android.net.Uri;

/** IME input content info: content uri (g), description, link uri (k), the platform object (b) and its permission request (h). */
public interface InputContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
}
