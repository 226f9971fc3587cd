/*
 * Each constructor sets one screen and sets the other to null, so doClick forwards the clicked
 * view to exactly one of the two screens' onClick. The binding argument is not stored.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity_ViewBinding;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity_ViewBinding;

/** Forwards a tv_buy click to its screen's onClick; one constructor per host. */
public class BuyClickListener extends ClickListener {
    public final LiveDetailsActivity liveActivity;
    public final PlanDetailsActivity planActivity;

    public BuyClickListener(LiveDetailsActivity_ViewBinding binding, LiveDetailsActivity activity) {
        this.liveActivity = activity;
        this.planActivity = null;
    }

    public BuyClickListener(PlanDetailsActivity_ViewBinding binding, PlanDetailsActivity activity) {
        this.liveActivity = null;
        this.planActivity = activity;
    }

    @Override
    public void doClick(View view) {
        // A null live screen means the plan constructor ran, so the plan screen is set.
        if (liveActivity != null) {
            liveActivity.onClick(view);
        } else {
            planActivity.onClick(view);
        }
    }
}
