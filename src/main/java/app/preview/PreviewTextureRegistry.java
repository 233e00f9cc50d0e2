package app.preview;

import java.util.HashMap;

/** Preview textures by surface id. */
public class PreviewTextureRegistry extends HashMap<Object, PreviewTexture> {
}
