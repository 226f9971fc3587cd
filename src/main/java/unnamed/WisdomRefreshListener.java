/*
 * Pull-down handler that uses the same fragment access methods as WisdomLoadMoreListener, so both
 * listeners work on the same page number.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;

/**
 * Pull-down restarts the file list at page 1.
 */
public class WisdomRefreshListener implements OnRefreshListener {
    public final WisdomListFragment fragment;

    public WisdomRefreshListener(WisdomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 before loading means a refresh after several pull-ups, say at page 4,
        // fetches page 1 rather than page 5.
        WisdomListFragment.accessSetPageNum(this.fragment, 1);
        WisdomListFragment.accessLoadItems(this.fragment);
    }
}
