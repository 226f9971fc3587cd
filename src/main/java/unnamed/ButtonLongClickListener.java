package unnamed;

import android.view.View;

import com.valsazo.cdq.widgets.FilterSelectView;

/**
 * Swallows long presses on the filter buttons, so only a plain tap opens a picker.
 */
public class ButtonLongClickListener implements View.OnLongClickListener {
    public final FilterSelectView view;

    public ButtonLongClickListener(FilterSelectView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
