// Stand-in for the WebView support boundary's WebkitToCompatConverterBoundaryInterface: a proxied interface type.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
