/*
 * Holds the rotation and resize options of one image request, both mutable.
 */
package requests;

import options.ResizeOptions;
import options.RotateOptions;

public final class ImageRequestInfo {
    public RotateOptions rotation;
    public ResizeOptions resize;
}
