/*
 * Routes a click, after ClickListener's doClick, to PrivacyActivity.onBackClick. The clicked view
 * is ignored, and the binding is stored but never read by this class.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PrivacyActivity;
import com.valsazo.cdq.mvp.ui.activity.PrivacyActivity_ViewBinding;

public class PrivacyBackClickListener extends ClickListener {
    public final PrivacyActivity_ViewBinding binding;
    public final PrivacyActivity activity;

    public PrivacyBackClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
