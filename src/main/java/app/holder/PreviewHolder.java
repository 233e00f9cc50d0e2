/*
 * Holds a public, settable reference to a preview texture registry.
 */
package app.holder;

import app.preview.PreviewTextureRegistry;

public class PreviewHolder {
    public PreviewTextureRegistry textures;
}
