/*
 * Tap handler bound to one LiveBean. startPurchase receives the bean's VIP-free flag and price,
 * the live sale type from GlobalConfig, and the live id held by the activity. That id is read at
 * click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;

/** "购买" on a replay that is not VIP-free: opens the purchase of this replay. */
public class LiveBuyClickListener implements View.OnClickListener {
    public final LiveDetailsActivity activity;
    public final LiveBean live;

    public LiveBuyClickListener(LiveDetailsActivity activity, LiveBean live) {
        this.activity = activity;
        this.live = live;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.startPurchase(activity, live.getIsVipFree(), live.getPrice(), GlobalConfig.SaleTypeEnum.live.getType(), LiveDetailsActivity.getLiveId(activity));
    }
}
