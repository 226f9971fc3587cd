/*
 * Passes each error reported for the plan-details request, unchanged, to onError of the
 * PlanDetailsActivity given at construction. An exception thrown there propagates out of this
 * onError.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;

/** Errors of the plan-details request go to the activity's onError. */
public final class PlanLoadErrorListener implements OnError {
    private final PlanDetailsActivity activity;

    public PlanLoadErrorListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        activity.onError(errorInfo);
    }
}
