package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.PlanDetailsActivity;

/** Errors of the exit request go to PlanDetailsActivity.onExitPlanError; it keeps no state. */
public final class ExitPlanErrorListener implements OnError {
    public static final ExitPlanErrorListener INSTANCE = new ExitPlanErrorListener();

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        PlanDetailsActivity.onExitPlanError(errorInfo);
    }
}
