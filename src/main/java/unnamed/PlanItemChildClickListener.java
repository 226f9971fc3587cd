/*
 * Handles child-view clicks in the fragment's plan list. Only a click on the row layout
 * (layout_item) acts: it opens PlanDetailsActivity for the plan at that position and passes the
 * plan's id under the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.PlanBean;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** A tap on a plan row opens that plan's details. */
public class PlanItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final TestFragment fragment;

    public PlanItemChildClickListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_item) {
            // The plan is read from the fragment's own list, not from the adapter, so position
            // must index that list; if the two lists differ, the wrong plan opens or get throws.
            PlanBean plan = (PlanBean) TestFragment.accessPlans(fragment).get(position);
            Intent intent = new Intent(fragment.getContext(), PlanDetailsActivity.class);
            intent.putExtra("id", plan.getId());
            fragment.startActivity(intent);
        }
    }
}
