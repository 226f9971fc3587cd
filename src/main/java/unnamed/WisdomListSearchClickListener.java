/*
 * The ClickListener base calls doClick, which ignores the view and calls
 * WisdomListActivity.onSearchClick. The activity, not this class, decides how the search starts.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;
import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity_ViewBinding;

/**
 * Forwards clicks from a view bound by WisdomListActivity_ViewBinding to the activity's onSearchClick().
 */
public class WisdomListSearchClickListener extends ClickListener {
    public final WisdomListActivity_ViewBinding binding;
    public final WisdomListActivity activity;

    public WisdomListSearchClickListener(WisdomListActivity_ViewBinding binding, WisdomListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }
}
