package unnamed;

import android.view.View;

import com.valsazo.cdq.widgets.FilterSelectView;
import com.valsazo.cdq.widgets.SelectButton;

/**
 * A tap on a filter button opens it (its arrow turns up, the others close) and tells the
 * view's listener which button was picked.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final FilterSelectView view;
    public final SelectButton button;

    public ButtonClickListener(FilterSelectView view, SelectButton button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        view.toggleSelection(button.index);
        if (view.listener != null) {
            view.listener.onChecked(button, button.index);
        }
    }
}
