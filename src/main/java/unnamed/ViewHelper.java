/*
 * Static wrappers that pass straight to View.setBackground and View.generateViewId; the private
 * constructor prevents instances.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewHelper {

    private ViewHelper() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
