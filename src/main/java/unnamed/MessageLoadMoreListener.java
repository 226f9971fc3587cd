/*
 * Pull-up handler for the message list: it calls the activity's static nextPage, then its static
 * load.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MessageLoadMoreListener implements OnLoadMoreListener {
    public final MessageListActivity activity;

    public MessageLoadMoreListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keep this order, so that load runs after the page counter has moved on.
        MessageListActivity.nextPage(this.activity);
        MessageListActivity.load(this.activity);
    }
}
