/*
 * Sends a click, after ClickListener's doClick, to ResourcesSearchActivity.onClick with the
 * clicked view. The activity's single onClick decides from the view what to do. The binding field
 * is kept but unread here.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity_ViewBinding;

/** tv_cancel of the resource search: forwarded to the activity's onClick. */
public class ResourcesSearchCancelClickListener extends ClickListener {
    public final ResourcesSearchActivity_ViewBinding binding;
    public final ResourcesSearchActivity activity;

    public ResourcesSearchCancelClickListener(ResourcesSearchActivity_ViewBinding binding, ResourcesSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
