/*
 * Talks to the WebView provider through support-library boundary interfaces. One call makes a
 * per-WebView provider object; the others return the supported feature names, the statics and a
 * converter.
 */
package webkit;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The support library's view of the WebView provider factory. */
public interface WebViewFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
