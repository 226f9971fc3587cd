/*
 * Pull-up load-more handler for the live list: it advances the fragment's page counter, then asks
 * the fragment to reload.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;

/**
 * Pull-up moves to the next live page and loads it.
 */
public class LiveLoadMoreListener implements OnLoadMoreListener {
    public final LiveListFragment fragment;

    public LiveLoadMoreListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Order matters: the page counter is advanced before reloadData is called, so the reload
        // runs with the next page.
        LiveListFragment.incrementPageNum(this.fragment);
        LiveListFragment.reloadData(this.fragment);
    }
}
