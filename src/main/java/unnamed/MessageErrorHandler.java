/*
 * rxhttp error callback for MessageListActivity; each ErrorInfo passes unchanged to the activity's
 * handleError, which deals with a failed message request.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.MessageListActivity;

public final class MessageErrorHandler implements OnError {

    private final MessageListActivity activity;

    public MessageErrorHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        activity.handleError(errorInfo);
    }
}
