/*
 * On pull-down, resets the fragment's page number to 1 and then starts a plan load. It undoes the
 * page advances made by PlanLoadMoreListener.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** Pull-down reloads the plans from page 1. */
public class PlanRefreshListener implements OnRefreshListener {
    public final TestFragment fragment;

    public PlanRefreshListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset comes first, so the load sees page 1 rather than the last page loaded.
        TestFragment.accessSetPageNum(fragment, 1);
        TestFragment.accessLoadPlans(fragment);
    }
}
