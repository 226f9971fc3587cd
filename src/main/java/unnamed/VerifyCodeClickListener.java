/*
 * The ClickListener base calls doClick, which drops the View argument and calls
 * VerifyActivity.onVerifyCodeClick. The activity's method therefore never learns which view was
 * tapped.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;
import com.valsazo.cdq.mvp.ui.activity.VerifyActivity_ViewBinding;

/**
 * Sends or resends the SMS code.
 */
public class VerifyCodeClickListener extends ClickListener {
    public final VerifyActivity_ViewBinding binding;
    public final VerifyActivity activity;

    public VerifyCodeClickListener(VerifyActivity_ViewBinding binding, VerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onVerifyCodeClick();
    }
}
