/*
 * Pull-up handler for WisdomListFragment that works only through the fragment's static access
 * methods, which change its page number and start a load.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;

/**
 * Pull-up moves to the next file page and loads it.
 */
public class WisdomLoadMoreListener implements OnLoadMoreListener {
    public final WisdomListFragment fragment;

    public WisdomLoadMoreListener(WisdomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before loading so the load reads the next page; in the reverse
        // order the current page would be fetched again.
        WisdomListFragment.accessIncrementPageNum(this.fragment);
        WisdomListFragment.accessLoadItems(this.fragment);
    }
}
