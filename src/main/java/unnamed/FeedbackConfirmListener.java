/*
 * Passes a click that ClickListener's shared ready flag lets through to FeedbackActivity.onClick,
 * handing over the view. The binding is kept in a field and never read by this class.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity;
import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity_ViewBinding;

/**
 * Forwards the tv_confirm click to FeedbackActivity.onClick.
 */
public class FeedbackConfirmListener extends ClickListener {
    public final FeedbackActivity_ViewBinding binding;
    public final FeedbackActivity target;

    public FeedbackConfirmListener(FeedbackActivity_ViewBinding binding, FeedbackActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
