/*
 * Error callback for the industry-list request. Each ErrorInfo it receives goes unchanged to the
 * activity given at construction, and that activity's onLoadError decides how the error is shown.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity;

/** Passes industry-list errors to the picker's onLoadError. */
public final class FlowErrorConsumer implements OnError {
    private final FlowActivity activity;

    public FlowErrorConsumer(FlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        activity.onLoadError(errorInfo);
    }
}
