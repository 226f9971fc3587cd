/*
 * Pull-down refresh handler for the live list: it sets the fragment's page number back to 1, then
 * reloads.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;

/**
 * Pull-down restarts the live list at page 1.
 */
public class LiveRefreshListener implements OnRefreshListener {
    public final LiveListFragment fragment;

    public LiveRefreshListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before reloadData means a refresh after several load-mores starts over, for
        // example from page 4 back to page 1.
        LiveListFragment.setPageNum(this.fragment, 1);
        LiveListFragment.reloadData(this.fragment);
    }
}
