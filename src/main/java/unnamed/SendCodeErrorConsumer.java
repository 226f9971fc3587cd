/*
 * Passes each error from the code-send request, unchanged, to handleError of the VerifyActivity
 * given at construction. Any exception that handleError throws propagates out of onError to its
 * caller.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;

/**
 * Hands a failed code send to the verify screen.
 */
public final class SendCodeErrorConsumer implements OnError {

    private final VerifyActivity activity;

    public SendCodeErrorConsumer(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        activity.handleError(errorInfo);
    }
}
