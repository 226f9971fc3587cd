/*
 * Adapts TestFragment.onDictError to a request's OnError callback, passing the ErrorInfo through.
 * An exception thrown there reaches the caller.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** Passes errors of the dict request to TestFragment.onDictError. */
public final class DictErrorConsumer implements OnError {
    private final TestFragment fragment;

    public DictErrorConsumer(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        fragment.onDictError(errorInfo);
    }
}
