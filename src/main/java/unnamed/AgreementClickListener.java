/*
 * Each constructor stores only its own screen and leaves the other field null. So doClick reaches
 * exactly one screen and passes it the clicked view; the binding argument is not stored.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity_ViewBinding;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity_ViewBinding;

/**
 * Toggles the agreement tick on login, opens the agreement page in settings.
 */
public class AgreementClickListener extends ClickListener {
    public LoginPhoneActivity loginPhoneActivity;
    public SettingActivity settingActivity;

    public AgreementClickListener(LoginPhoneActivity_ViewBinding binding, LoginPhoneActivity activity) {
        this.loginPhoneActivity = activity;
    }

    public AgreementClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void doClick(View view) {
        // Both checks run, but one of the two fields is always null, as both constructors show.
        if (loginPhoneActivity != null) loginPhoneActivity.onClick(view);
        if (settingActivity != null) settingActivity.onClick(view);
    }
}
