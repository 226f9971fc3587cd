/*
 * Counts touch-down events on the dialog and keeps the click count and both tap times in the
 * dialog itself, using its static accessors. A pair of taps less than one second apart dismisses
 * it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * 在屏幕双击两次后 关闭界面
 */
public class DoubleClickListener implements View.OnTouchListener {

    public final DoubleTapDialog dialog;

    public DoubleClickListener(DoubleTapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN counts as a tap. Every event is consumed by returning true.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        DoubleTapDialog.incrementClickCount(this.dialog);
        // The first tap only records its time. The second records its own time, compares the two
        // and then resets all three values.
        if (DoubleTapDialog.getClickCount(this.dialog) == 1) {
            DoubleTapDialog.setFirstClickTime(this.dialog, System.currentTimeMillis());
        } else if (DoubleTapDialog.getClickCount(this.dialog) == 2) {
            DoubleTapDialog.setSecondClickTime(this.dialog, System.currentTimeMillis());
            // Example: taps at 10,000 ms and 10,800 ms give 800 < 1000, so the dialog closes. Taps
            // at 10,000 ms and 11,200 ms give 1200, so it stays open.
            if (DoubleTapDialog.getSecondClickTime(this.dialog) - DoubleTapDialog.getFirstClickTime(this.dialog) < 1000) {
                this.dialog.dismiss();
            }
            // The reset happens whether or not the dialog was dismissed, so after a slow pair the
            // third tap counts as a new first tap.
            DoubleTapDialog.setClickCount(this.dialog, 0);
            DoubleTapDialog.setFirstClickTime(this.dialog, 0L);
            DoubleTapDialog.setSecondClickTime(this.dialog, 0L);
        }
        return true;
    }
}
