package preview;

import android.content.Context;
import android.view.ViewGroup;
import core.SurfaceRequest;
import java.util.concurrent.atomic.AtomicReference;

/** A camera preview: a surface provider view plus a placeholder, both filling the view. */
public class PreviewView extends ViewGroup {
    public Object cameraInfo;
    public SurfaceProvider implementation;
    public ViewfinderParams viewfinderParams = new ViewfinderParams();
    public FrameListener frameListener;
    /** Latest camera state seen by the active surface request listener. */
    public final AtomicReference<Object> streamState = new AtomicReference<>();
    public final AtomicReference<SurfaceRequestListener> activeListener = new AtomicReference<>();
    public final PlaceholderView placeholder;

    public PreviewView(Context context) {
        super(context);
        placeholder = new PlaceholderView(context);
    }

    /** True when the request must be shown through a TextureView. */
    public static boolean shouldUseTextureView(SurfaceRequest request, ViewfinderParams params) {
        return params.compatible;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
