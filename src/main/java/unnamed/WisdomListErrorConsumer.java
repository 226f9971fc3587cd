/*
 * Error callback for WisdomListActivity requests: onError passes the ErrorInfo to the activity's
 * handleError. Both accept overloads hand the raw value or throwable, together with this consumer,
 * to ErrorDispatcher.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;

public final class WisdomListErrorConsumer implements OnError {
    private final WisdomListActivity activity;

    public WisdomListErrorConsumer(final WisdomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final ErrorInfo errorInfo) throws Exception {
        this.activity.handleError(errorInfo);
    }

    public void accept(Object o) throws Exception {
        ErrorDispatcher.acceptValue(this, o);
    }

    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.acceptError(this, throwable);
    }
}
