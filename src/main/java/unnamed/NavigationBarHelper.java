/*
 * Looks up framework resources by name once and caches the result in static fields, which are
 * meant to be read after init.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;

/**
 * Reads once whether the device shows an on-screen navigation bar and how tall it is.
 */
public final class NavigationBarHelper {
    public static boolean initialized;
    public static boolean hasNavigationBar;
    public static int navigationBarHeight;

    private NavigationBarHelper() {
    }

    public static void init(Application application) {
        // The flag turns repeat calls into no-ops, so the values are fixed at the first call.
        if (initialized) {
            return;
        }
        initialized = true;
        Resources res = application.getResources();
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the framework lacks the resource, and that counts as no
        // bar.
        hasNavigationBar = showId > 0 && res.getBoolean(showId);
        int heightId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Height stays 0 whenever there is no bar.
        navigationBarHeight = hasNavigationBar && heightId > 0 ? res.getDimensionPixelSize(heightId) : 0;
    }
}
