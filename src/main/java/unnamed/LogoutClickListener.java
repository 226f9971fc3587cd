/*
 * Click target made with a SettingActivity binding; doClick hands the view to
 * SettingActivity.onClick, so both the prompt and the logout live in the activity.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.SettingActivity;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity_ViewBinding;

/**
 * Asks before logging out.
 */
public class LogoutClickListener extends ClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
