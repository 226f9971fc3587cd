package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource look-ups for the dialog widgets: ResUtils' colours and drawables plus dimensions.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static Drawable getDrawable(int drawableId) {
        return ResUtils.getDrawable(drawableId);
    }

    public static int getColor(int colorId) {
        return ResUtils.getColor(colorId);
    }

    public static int getDimensionPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
