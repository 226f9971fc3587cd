/*
 * Holds the activity and binding set in the constructor. Every doClick calls
 * ListenListActivity.onSearchClick with no arguments, so the tapped view is dropped and any view
 * wired to this handler triggers the same search action.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.ListenListActivity;
import com.valsazo.cdq.mvp.ui.activity.ListenListActivity_ViewBinding;

/**
 * Forwards clicks from a view bound by ListenListActivity_ViewBinding to the activity's onSearchClick().
 */
public class ListenListSearchClickListener extends ClickListener {
    public final ListenListActivity_ViewBinding binding;
    public final ListenListActivity activity;

    public ListenListSearchClickListener(ListenListActivity_ViewBinding binding, ListenListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }
}
