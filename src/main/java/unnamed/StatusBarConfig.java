/*
 * Sets a solid status-bar colour on one activity through a fluent chain. The colour stays 0, fully
 * transparent, if setColor is never called.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours one activity's status bar: with(activity).setColor(color).apply().
 */
public class StatusBarConfig {
    public final Activity activity;
    public int color;

    public StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public StatusBarConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public void apply() {
        // Translucency must be cleared and system-bar drawing enabled, or setStatusBarColor has no
        // visible effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
