package unnamed;

import android.util.Log;

/**
 * Image-pipeline logging: d formats its message with one argument.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
