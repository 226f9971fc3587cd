package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;

/**
 * Pull-up moves to the next order page and loads it. (OrderLoadMoreListener, whose body restarts
 * at page 1, is the pull-down one: the two names are swapped.)
 */
public class OrderRefreshListener implements OnLoadMoreListener {
    public final OrderActivity activity;

    public OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        OrderActivity.nextPage(this.activity);
        OrderActivity.load(this.activity);
    }
}
