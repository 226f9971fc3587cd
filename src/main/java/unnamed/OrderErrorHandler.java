/*
 * rxhttp error callback bound to an OrderActivity: each ErrorInfo from the order-list request goes
 * straight to handleError, with nothing filtered or changed here.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;

/**
 * Forwards an order-list request error to OrderActivity.handleError.
 */
public final class OrderErrorHandler implements OnError {

    private final OrderActivity activity;

    public OrderErrorHandler(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        activity.handleError(errorInfo);
    }
}
