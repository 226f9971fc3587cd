/*
 * Shared stateless instance that sends each error to the static
 * LiveDetailsActivity.onIgnoredError. No activity instance is held, so one object serves every
 * call.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;

/**
 * Errors of the live learning-record report go to LiveDetailsActivity.onIgnoredError.
 */
public final class EmptyErrorConsumer implements OnError {

    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        LiveDetailsActivity.onIgnoredError(errorInfo);
    }
}
