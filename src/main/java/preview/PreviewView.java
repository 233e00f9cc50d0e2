package preview;

import android.content.Context;
import android.view.ViewGroup;
import core.CaptureRequestConfig;
import java.util.concurrent.atomic.AtomicReference;

/** A camera preview: a surface provider view plus a placeholder, both filling the view. */
public class PreviewView extends ViewGroup {
    public Object i0;
    public SurfaceProvider b0;
    public ViewfinderParams a0 = new ViewfinderParams();
    public FrameListener d0_3;
    /** Latest camera state seen by the active surface request listener. */
    public final AtomicReference<Object> f0_3 = new AtomicReference<>();
    public final AtomicReference<SurfaceRequestListener> g0 = new AtomicReference<>();
    public final PlaceholderView c0;

    public PreviewView(Context context) {
        super(context);
        c0 = new PlaceholderView(context);
    }

    /** True when the request must be shown through a TextureView. */
    public static boolean b(CaptureRequestConfig request, ViewfinderParams params) {
        return params.compatible;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
