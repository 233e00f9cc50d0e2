/*
 * Carries a public, mutable reference to a preview texture registry.
 */
package app.controller;

import app.preview.PreviewTextureRegistry;

public class PreviewController {
    public PreviewTextureRegistry textures;
}
