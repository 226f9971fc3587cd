/*
 * Dialog that shows the given view and attaches a DoubleClickListener built with this dialog to
 * it. The listener keeps its click count and the times of the first and second click in public
 * fields here. The static accessors read and write those fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that closes when its content is tapped twice within a second (DoubleClickListener).
 */
public class DoubleTapDialog extends Dialog {

    /**
     * Tap counter kept across touch events and changed through the accessors below.
     */
    public int clickCount;
    public long firstClickTime;
    public long secondClickTime;

    public DoubleTapDialog(Context context, View content) {
        super(context);
        setContentView(content);
        // This is the only touch listener set here; the dialog is passed in so the listener can
        // use the accessors on this instance.
        content.setOnTouchListener(new DoubleClickListener(this));
    }

    public static int incrementClickCount(DoubleTapDialog dialog) {
        // Pre-increment returns the new count, so 0 becomes 1 and 1 is returned.
        return ++dialog.clickCount;
    }

    public static int getClickCount(DoubleTapDialog dialog) {
        return dialog.clickCount;
    }

    public static void setClickCount(DoubleTapDialog dialog, int count) {
        dialog.clickCount = count;
    }

    public static long getFirstClickTime(DoubleTapDialog dialog) {
        return dialog.firstClickTime;
    }

    public static void setFirstClickTime(DoubleTapDialog dialog, long time) {
        dialog.firstClickTime = time;
    }

    public static long getSecondClickTime(DoubleTapDialog dialog) {
        return dialog.secondClickTime;
    }

    public static void setSecondClickTime(DoubleTapDialog dialog, long time) {
        dialog.secondClickTime = time;
    }
}
