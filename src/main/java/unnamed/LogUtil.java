/*
 * Static helper that writes warning-level log lines.
 */
package unnamed;

import android.util.Log;

/**
 * Warning logs.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void warn(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.w(tag, String.valueOf(msg));
    }
}
