/*
 * Adapts CourseListFragment.onError to a request's OnError callback, handing the ErrorInfo on
 * unchanged. Anything the fragment throws propagates to the caller.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

/**
 * Forwards every request error, unchanged, to the host's onError.
 */
public final class CourseListErrorConsumer implements OnError {
    private final CourseListFragment host;

    public CourseListErrorConsumer(CourseListFragment host) {
        this.host = host;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        host.onError(errorInfo);
    }
}
