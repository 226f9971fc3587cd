/*
 * Passes each error reported for the plan request, unchanged, to onPlanError of the TestFragment
 * given at construction. Any exception thrown there propagates out of onError to its caller.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** Passes errors of the plan request to TestFragment.onPlanError. */
public final class PlanErrorConsumer implements OnError {
    private final TestFragment fragment;

    public PlanErrorConsumer(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        fragment.onPlanError(errorInfo);
    }
}
