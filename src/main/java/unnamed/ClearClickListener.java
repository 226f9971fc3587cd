/*
 * Serves two screens: each constructor stores only its own activity and leaves the other field
 * null. A click that passes ClickListener's ready flag goes to that activity's onClick. The
 * binding argument is dropped.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity_ViewBinding;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity_ViewBinding;

/**
 * Clears the mobile field.
 */
public class ClearClickListener extends ClickListener {
    public LoginPhoneActivity loginPhoneActivity;
    public PhoneActivity phoneActivity;

    public ClearClickListener(LoginPhoneActivity_ViewBinding binding, LoginPhoneActivity activity) {
        this.loginPhoneActivity = activity;
    }

    public ClearClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only one field is non-null for an instance built by either constructor, so exactly one
        // onClick runs.
        if (loginPhoneActivity != null) loginPhoneActivity.onClick(view);
        if (phoneActivity != null) phoneActivity.onClick(view);
    }
}
