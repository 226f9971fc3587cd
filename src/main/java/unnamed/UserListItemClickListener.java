package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.mvp.ui.activity.PlanUserListActivity;

/** Crew rows carry no action: like the plan and resource rows, a tap does nothing. */
public class UserListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final PlanUserListActivity activity;

    public UserListItemClickListener(PlanUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
