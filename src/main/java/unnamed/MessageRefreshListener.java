/*
 * Pull-down handler for the message list: it puts the page number back to 1 and reloads through
 * the activity's static load.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MessageRefreshListener implements OnRefreshListener {
    public final MessageListActivity activity;

    public MessageRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting page 1 first means a refresh after, say, three load-mores (page 4) restarts the
        // list from the top.
        MessageListActivity.setPageNum(this.activity, 1);
        MessageListActivity.load(this.activity);
    }
}
