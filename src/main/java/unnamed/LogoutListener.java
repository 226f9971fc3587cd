/*
 * Plain View.OnClickListener that runs ActivityNavigator.logout with the SettingActivity given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.SettingActivity;

/**
 * Logs out and returns to the login screen.
 */
public class LogoutListener implements View.OnClickListener {

    private final SettingActivity activity;

    public LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.logout(activity);
    }
}
