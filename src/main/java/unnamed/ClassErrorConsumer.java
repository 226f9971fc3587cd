/*
 * Adapts ClassFragment.onError to a request's OnError callback, passing the ErrorInfo straight
 * through. An exception thrown by the fragment propagates to whoever invoked the callback.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;

/**
 * Forwards every request error, unchanged, to the host's onError.
 */
public final class ClassErrorConsumer implements OnError {
    private final ClassFragment host;

    public ClassErrorConsumer(ClassFragment host) {
        this.host = host;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        host.onError(errorInfo);
    }
}
