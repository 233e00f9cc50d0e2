package preview;

import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import threading.ThreadUtils;

/** GL renderer state: the input texture, the GL thread and the output surfaces it draws into. */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int textureId;
    public final Set<Surface> outputSurfaces = new LinkedHashSet<>();
    public app.render.InputFormat inputFormat = app.render.InputFormat.DEFAULT;
    /** The shader program in use, as "format:texture"; rebuilt by applyConfig. */
    public String currentConfig;

    /** Binds the renderer to the calling (GL) thread. */
    public void init(int textureId) {
        ThreadUtils.checkState(initialized, false);
        this.textureId = textureId;
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    /** Rebuilds the program for the current input format; config is the one it replaces. */
    public void applyConfig(String config) {
        ThreadUtils.checkThread(glThread);
        currentConfig = inputFormat + ":" + textureId;
    }

    public void registerOutputSurface(Surface surface) {
        ThreadUtils.checkState(initialized, true);
        ThreadUtils.checkThread(glThread);
        outputSurfaces.add(surface);
    }

    public void removeSurface(Surface surface, boolean release) {
        if (outputSurfaces.remove(surface) && release) {
            surface.release();
        }
    }

    /** One input frame; no GL drawing is done here, so this only checks the renderer is initialized. */
    public void render(long timestamp) {
        ThreadUtils.checkState(initialized, true);
    }

    public void release() {
        for (Surface surface : outputSurfaces) {
            surface.release();
        }
        outputSurfaces.clear();
        initialized.set(false);
    }
}
