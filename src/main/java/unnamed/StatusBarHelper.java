package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-screen backgrounds (image, video) under a transparent status bar; the given view, if any,
 * is moved down by the bar height so it stays clear of it.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void apply(Activity activity, View needOffsetView) {
        StatusBarUtils.init(activity);
        if (needOffsetView != null) {
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += StatusBarColorHelper.getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
            }
        }
    }
}
