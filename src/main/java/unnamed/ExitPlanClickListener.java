package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;

/** The exit footer of the plan details: leaves the plan. */
public class ExitPlanClickListener implements View.OnClickListener {
    public final PlanDetailsActivity activity;

    public ExitPlanClickListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPlan();
    }
}
