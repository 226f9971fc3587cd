/*
 * On a click, opens PhotoActivity with the current plan's QR code under the "url" extra. The click
 * is ignored while the activity's mPlan is null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PhotoActivity;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;

/** The QR-code icon of a bought plan: shows the code full screen. */
public class QrCodeClickListener implements View.OnClickListener {
    public final PlanDetailsActivity activity;

    public QrCodeClickListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mPlan == null) return;
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The code value is passed as it is, with no check for null or empty.
        intent.putExtra("url", activity.mPlan.getQrCode());
        activity.startActivity(intent);
    }
}
