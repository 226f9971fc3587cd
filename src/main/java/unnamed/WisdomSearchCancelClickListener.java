/*
 * doClick, reached through the ClickListener base, passes the view to
 * WisdomSearchActivity.onClick. WisdomSearchClearClickListener calls the same method, so that
 * method can tell cancel from clear only by the view it receives.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;
import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity_ViewBinding;

/**
 * Forwards clicks from a view bound by WisdomSearchActivity_ViewBinding to the activity's onClick(view).
 */
public class WisdomSearchCancelClickListener extends ClickListener {
    public final WisdomSearchActivity_ViewBinding binding;
    public final WisdomSearchActivity activity;

    public WisdomSearchCancelClickListener(WisdomSearchActivity_ViewBinding binding, WisdomSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
