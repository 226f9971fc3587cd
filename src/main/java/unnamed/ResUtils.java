/*
 * Looks up colours and drawables by resource id through ContextCompat. The application context
 * from BaseApplication is used, so callers need no context of their own.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.valsazo.baselibrary.BaseApplication;

/**
 * Colours and drawables from the application's resources.
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), drawableId);
    }
}
