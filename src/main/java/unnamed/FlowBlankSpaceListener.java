package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.FlowActivity;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity_ViewBinding;

/** Blank area around the industry picker: forwarded to onClick, which closes it. */
public class FlowBlankSpaceListener extends ClickListener {
    public final FlowActivity_ViewBinding binding;
    public final FlowActivity activity;

    public FlowBlankSpaceListener(FlowActivity_ViewBinding binding, FlowActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
