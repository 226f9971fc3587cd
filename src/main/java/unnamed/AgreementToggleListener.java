/*
 * Keeps the login screen and its view binding, and forwards every click, together with the clicked
 * view, to the login screen's onClick.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity_ViewBinding;

public class AgreementToggleListener extends ClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public AgreementToggleListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
