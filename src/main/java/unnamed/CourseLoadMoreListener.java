/*
 * Fetches the next page on pull-up: the fragment's page counter is advanced first, and then the
 * course request is issued.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

/**
 * Pull-up moves to the next course page and loads it.
 */
public class CourseLoadMoreListener implements OnLoadMoreListener {
    public final CourseListFragment fragment;

    public CourseLoadMoreListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page must be advanced before the request so that the request reads the new page
        // number; reversed, page 1 would load again.
        CourseListFragment.nextPage(this.fragment);
        CourseListFragment.requestCourses(this.fragment);
    }
}
