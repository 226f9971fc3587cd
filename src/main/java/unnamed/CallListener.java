/*
 * Opens the phone's dial screen with the stored number filled in; ACTION_DIAL only shows the
 * dialer, so the user still places the call and no call permission is needed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.SettingActivity;

/**
 * Opens the dialer with the customer-service number.
 */
public class CallListener implements View.OnClickListener {

    private final SettingActivity activity;
    private final String phone;

    public CallListener(SettingActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
