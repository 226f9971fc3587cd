/*
 * Hooks OrderActivity to the refresh layout's load-more gesture. Each pull-up calls the activity's
 * nextPage and then load, in that order. The RefreshLayout argument is not used.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;

/**
 * Pull-up moves to the next order page and loads it.
 */
public class OrderLoadMoreListener implements OnLoadMoreListener {
    public final OrderActivity activity;

    public OrderLoadMoreListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        OrderActivity.nextPage(this.activity);
        OrderActivity.load(this.activity);
    }
}
