package unnamed;

import android.support.annotation.NonNull;

import com.valsazo.cdq.mvp.ui.activity.OrderActivity;

public class OrderLoadMoreListener implements RefreshListener {
    public final OrderActivity activity;

    public OrderLoadMoreListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull final RefreshLayoutView refreshLayout) {
        // Resets paging to the first page, then reloads the order list.
        OrderActivity.setPageNum(this.activity, 1);
        OrderActivity.reloadOrders(this.activity);
    }
}
