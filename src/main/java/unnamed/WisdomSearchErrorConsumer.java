/*
 * Bound to one WisdomSearchActivity at construction. It lets a request chain hand its failure to
 * that activity's handleError instead of handling it here.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;

/**
 * Forwards every request error, unchanged, to the host's handleError.
 */
public final class WisdomSearchErrorConsumer implements OnError {
    private final WisdomSearchActivity host;

    public WisdomSearchErrorConsumer(WisdomSearchActivity host) {
        this.host = host;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        host.handleError(errorInfo);
    }
}
