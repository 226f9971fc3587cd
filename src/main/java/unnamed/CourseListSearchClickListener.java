/*
 * Click handler whose doClick forwards each click to the course list activity's onSearchClick,
 * ignoring the clicked view. The binding and activity are fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.CourseListActivity;
import com.valsazo.cdq.mvp.ui.activity.CourseListActivity_ViewBinding;

public class CourseListSearchClickListener extends ClickListener {
    public final CourseListActivity_ViewBinding binding;
    public final CourseListActivity activity;

    public CourseListSearchClickListener(CourseListActivity_ViewBinding binding, CourseListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSearchClick();
    }
}
