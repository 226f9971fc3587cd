/*
 * Sends a click, after ClickListener's doClick, to ResourcesSearchActivity.onClick with the
 * clicked view. That method tells the clear action from the others by the view it gets. The
 * binding is stored but not read here.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity_ViewBinding;

/** iv_clear of the resource search: forwarded to the activity's onClick. */
public class ResourcesSearchClearClickListener extends ClickListener {
    public final ResourcesSearchActivity_ViewBinding binding;
    public final ResourcesSearchActivity activity;

    public ResourcesSearchClearClickListener(ResourcesSearchActivity_ViewBinding binding, ResourcesSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
