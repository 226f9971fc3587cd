/*
 * Click handler for the industry picker's back arrow. Each tap calls FlowActivity.onBackClick and
 * ignores which view was tapped. The activity and its view binding are set once in the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.FlowActivity;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity_ViewBinding;

/** Back arrow of the industry picker: runs onBackClick. */
public class FlowBackListener extends ClickListener {
    public final FlowActivity_ViewBinding binding;
    public final FlowActivity activity;

    public FlowBackListener(FlowActivity_ViewBinding binding, FlowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
