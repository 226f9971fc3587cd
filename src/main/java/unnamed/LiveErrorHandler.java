/*
 * OnError shared by the live list page and the live details page. Each constructor fills one host
 * field and leaves the other null, and onError picks the host according to which field is set.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.LiveDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;

/**
 * Forwards a live request's error to its host's onLoadError; one constructor per host.
 */
public final class LiveErrorHandler implements OnError {
    private final LiveListFragment fragment;
    private final LiveDetailsActivity activity;

    public LiveErrorHandler(LiveListFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public LiveErrorHandler(LiveDetailsActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // The fragment field is tested first. If it is null, the activity constructor was used, so
        // activity is non-null in the else branch.
        if (fragment != null) {
            fragment.onLoadError(errorInfo);
        } else {
            activity.onLoadError(errorInfo);
        }
    }
}
