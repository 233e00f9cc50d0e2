package H0;

import android.content.ClipDescription;
import android.net.Uri;

/** IME input content info: content uri (g), description, link uri (k), the platform object (b) and its permission request (h). */
public interface InputContentInfoImpl {
    Uri g();

    ClipDescription getDescription();

    Uri k();

    Object b();

    void h();
}
