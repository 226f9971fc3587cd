/*
 * onClick ignores the clicked view and passes only the activity to ActivityNavigator.toBuyVip, so
 * the purchase is opened the same way whichever replay is shown.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;

/** "开通VIP" on a VIP-free replay: opens the VIP purchase. */
public class VipBuyClickListener implements View.OnClickListener {
    public final LiveDetailsActivity activity;
    public final LiveBean live;

    public VipBuyClickListener(LiveDetailsActivity activity, LiveBean live) {
        this.activity = activity;
        this.live = live;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.toBuyVip(activity);
    }
}
