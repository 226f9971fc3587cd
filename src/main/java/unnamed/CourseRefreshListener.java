/*
 * Reloads the list from the start on pull-down: the fragment's page number is set back to 1, and
 * then the course request runs.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

/**
 * Pull-down restarts the course list at page 1.
 */
public class CourseRefreshListener implements OnRefreshListener {
    public final CourseListFragment fragment;

    public CourseRefreshListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This must come before the request, or the request would fetch whatever page load-more
        // reached, such as page 3.
        CourseListFragment.setPageNum(this.fragment, 1);
        CourseListFragment.requestCourses(this.fragment);
    }
}
