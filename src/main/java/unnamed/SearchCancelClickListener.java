/*
 * Passes the clicked view, after ClickListener's doClick, to SearchActivity.onClick. That single
 * method decides what the click means from the view it receives. The binding is stored but unread
 * here.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.SearchActivity;
import com.valsazo.cdq.mvp.ui.activity.SearchActivity_ViewBinding;

/**
 * Forwards clicks from a view bound by SearchActivity_ViewBinding to the activity's onClick(view).
 */
public class SearchCancelClickListener extends ClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity activity;

    public SearchCancelClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
