/*
 * Opens PlanUserListActivity from the plan details screen, handing it the activity's mUserList as
 * the "userList" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.PlanUserListActivity;

import java.util.ArrayList;

/** "More" beside the crew grid: lists the whole crew of the plan. */
public class UserMoreClickListener implements View.OnClickListener {
    public final PlanDetailsActivity activity;

    public UserMoreClickListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlanUserListActivity.class);
        // A null mUserList becomes an empty ArrayList, so the extra is always present. Otherwise
        // the elements are copied into a new ArrayList, which putExtra takes as a Serializable.
        intent.putExtra("userList", activity.mUserList == null ? new ArrayList<>() : new ArrayList<>(activity.mUserList));
        activity.startActivity(intent);
    }
}
