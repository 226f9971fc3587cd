/*
 * Click handler that passes the tapped view itself to LoginPhoneActivity.onClick, so that shared
 * method receives the exact view that fired. The activity and its binding are fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity_ViewBinding;

/**
 * Opens the forgotten-password flow.
 */
public class ForgetClickListener extends ClickListener {
    public final LoginPhoneActivity_ViewBinding binding;
    public final LoginPhoneActivity activity;

    public ForgetClickListener(LoginPhoneActivity_ViewBinding binding, LoginPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
