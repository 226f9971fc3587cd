/*
 * Text watcher shared by the phone login and phone binding screens. Each constructor sets one
 * activity field, and afterTextChanged branches on whichever is non-null to work out readiness,
 * which update then applies to either screen's views.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity;
import com.valsazo.cdq.widgets.ShadowContainer;

/**
 * Shows the clear icon while a mobile is typed and arms the confirm button once the mobile (and,
 * in password mode, the password) is not empty. The formats are checked on confirm.
 */
public class MobileTextWatcher implements TextWatcher {

    private LoginPhoneActivity loginPhoneActivity;
    private PhoneActivity phoneActivity;

    public MobileTextWatcher(LoginPhoneActivity activity) {
        this.loginPhoneActivity = activity;
    }

    public MobileTextWatcher(PhoneActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (loginPhoneActivity != null) {
            LoginPhoneActivity a = loginPhoneActivity;
            // Password mode is read from the password row's visibility on every edit, so a mode
            // switch takes effect at the next change.
            boolean passwordMode = a.layoutPassword.getVisibility() == View.VISIBLE;
            // Example: mobile "138" with the password row shown and the password empty gives
            // false; typing any password gives true. Length and format are not checked here.
            boolean ready = !TextUtils.isEmpty(a.etMobile.getText())
                    && (!passwordMode || !TextUtils.isEmpty(a.etPassword.getText()));
            update(a.etMobile, a.ivClear, a.tvConfirm, a.layoutConfirm, ready);
        } else if (phoneActivity != null) {
            PhoneActivity a = phoneActivity;
            update(a.etMobile, a.ivClear, a.tvConfirm, a.layoutConfirm, !TextUtils.isEmpty(a.etMobile.getText()));
        }
    }

    private static void update(EditText etMobile, ImageView ivClear, TextView tvConfirm, ShadowContainer layoutConfirm, boolean ready) {
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when the
        // icon appears.
        ivClear.setVisibility(TextUtils.isEmpty(etMobile.getText()) ? View.INVISIBLE : View.VISIBLE);
        tvConfirm.setEnabled(ready);
        // Shadow and background follow the same flag as enabled, so a disabled button also looks
        // inactive.
        layoutConfirm.setDrawShadow(ready);
        tvConfirm.setBackgroundResource(ready ? R.drawable.rectangle_btn_sel : R.drawable.rectangle_btn_nor);
    }
}
