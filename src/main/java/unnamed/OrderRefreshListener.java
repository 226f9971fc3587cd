/*
 * Pull-down refresh handler for the order list; it works through OrderActivity's static setPageNum
 * and load.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.valsazo.cdq.mvp.ui.activity.OrderActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderRefreshListener implements OnRefreshListener {
    public final OrderActivity activity;

    public OrderRefreshListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        // Resets paging to the first page, then reloads the order list.
        OrderActivity.setPageNum(this.activity, 1);
        // Called after setPageNum so the request goes out for page 1; refreshLayout itself is not
        // touched here.
        OrderActivity.load(this.activity);
    }
}
