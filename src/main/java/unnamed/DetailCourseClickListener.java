/*
 * Handles taps in the detail playlist. A tap on the row layout at a new position marks it selected
 * in the fragment, then hands that course item to the hosting VideoDetailsActivity to play.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.DetailCourseListFragment;

/** A tapped playlist row becomes the selected one and its item plays on the detail screen. */
public class DetailCourseClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DetailCourseListFragment fragment;

    public DetailCourseClickListener(DetailCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already current does nothing, so the item playing now is not
        // restarted; taps on other child views are ignored too.
        if (view.getId() != R.id.layout_item || position == DetailCourseListFragment.getCurrentPosition(fragment)) {
            return;
        }
        // Selection is updated before playback starts, so the fragment's current position is
        // already the new row when playItem runs.
        DetailCourseListFragment.selectPosition(fragment, position);
        CourseBean.CourseItemListBean item = (CourseBean.CourseItemListBean) DetailCourseListFragment.getCourseItems(fragment).get(position);
        ((VideoDetailsActivity) fragment.getActivity()).playItem(item);
    }
}
