package unnamed;

import android.view.View;

/**
 * Click listener that ignores further clicks until the current one has been handled: the flag
 * is re-armed by ReadyFlagSetter on the next main-loop pass.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static boolean ready = true;
    public static final Runnable READY_AGAIN = new ReadyFlagSetter();

    @Override
    public final void onClick(View v) {
        if (ready) {
            ready = false;
            v.post(READY_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
