/*
 * Click target created with a LoginPhoneActivity binding; doClick forwards the view to
 * LoginPhoneActivity.onClick, where the switch between code and password login happens, with
 * nothing decided here.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity_ViewBinding;

/**
 * Switches between code login and password login.
 */
public class PasswordSwitchClickListener extends ClickListener {
    public final LoginPhoneActivity_ViewBinding binding;
    public final LoginPhoneActivity activity;

    public PasswordSwitchClickListener(LoginPhoneActivity_ViewBinding binding, LoginPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
