// Stand-in for the WebView support boundary's StaticsBoundaryInterface: a proxied interface type.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
