/*
 * Handles child clicks in the course list: only the row layout reacts. It looks up the course at
 * that position in the fragment's list, then starts VideoDetailsActivity with the course id and
 * the course learn-record type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

/**
 * A tap on a course row opens its detail screen as a course record.
 */
public class CourseItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CourseListFragment fragment;

    public CourseItemChildClickListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views in the row fall through and do nothing.
        if (view.getId() == R.id.layout_item) {
            // Position indexes the fragment's list directly, so it must match the adapter's data,
            // or the wrong course opens or an IndexOutOfBoundsException is thrown.
            CourseBean course = (CourseBean) CourseListFragment.getCourseList(this.fragment).get(position);
            Intent intent = new Intent(this.fragment.getContext(), VideoDetailsActivity.class);
            intent.putExtra("id", course.getId());
            // Tells the detail screen that this id is a course and not another record type.
            intent.putExtra("learnRecordType", GlobalConfig.LearnRecordTypeEnum.course.getType());
            this.fragment.startActivity(intent);
        }
    }
}
