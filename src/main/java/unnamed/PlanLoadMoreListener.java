/*
 * On pull-up, advances the fragment's page number by one and then starts a plan load. The page
 * number is the same one that PlanRefreshListener resets to 1.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** Pull-up loads the next page of plans. */
public class PlanLoadMoreListener implements OnLoadMoreListener {
    public final TestFragment fragment;

    public PlanLoadMoreListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the load, so any page number loadPlans reads is already the
        // next page.
        TestFragment.accessIncrementPageNum(fragment);
        TestFragment.accessLoadPlans(fragment);
    }
}
