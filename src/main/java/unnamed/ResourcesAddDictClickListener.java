/*
 * Sends a click, after ClickListener's doClick, to ResourcesAddActivity.onClick with the clicked
 * view. That one onClick tells the cases apart by the view it receives. The stored binding is not
 * read here.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.ResourcesAddActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesAddActivity_ViewBinding;

/** tv_dict of the publish form: forwarded to the activity's onClick. */
public class ResourcesAddDictClickListener extends ClickListener {
    public final ResourcesAddActivity_ViewBinding binding;
    public final ResourcesAddActivity activity;

    public ResourcesAddDictClickListener(ResourcesAddActivity_ViewBinding binding, ResourcesAddActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
