/*
 * Keeps the agreement screen and its view binding. Each click calls the screen's onClick, which
 * takes no argument, so the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.AgreementActivity;
import com.valsazo.cdq.mvp.ui.activity.AgreementActivity_ViewBinding;

public class AgreementBackListener extends ClickListener {
    public final AgreementActivity_ViewBinding binding;
    public final AgreementActivity activity;

    public AgreementBackListener(AgreementActivity_ViewBinding binding, AgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
