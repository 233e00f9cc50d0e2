package widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/** The process-wide drawable cache; callers hold it as the lock. */
public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();
    public final ResourceManager resourceManager = new ResourceManager();

    public static DrawableManager get() {
        return INSTANCE;
    }

    /** Caches each drawable's constant state by id and hands out new drawables from it. */
    public static final class ResourceManager {
        private final SparseArray<Drawable.ConstantState> cache = new SparseArray<>();

        /** An id that does not resolve throws when strict, else gives null. */
        public Drawable getDrawable(Context context, int id, boolean strict) {
            Drawable.ConstantState state = cache.get(id);
            if (state != null) {
                return state.newDrawable(context.getResources(), context.getTheme());
            }
            Drawable drawable;
            try {
                drawable = context.getDrawable(id);
            } catch (Resources.NotFoundException e) {
                if (strict) {
                    throw e;
                }
                return null;
            }
            if (drawable != null && drawable.getConstantState() != null) {
                cache.put(id, drawable.getConstantState());
            }
            return drawable;
        }
    }
}
