/*
 * Bound to one WisdomListFragment at construction, so each fragment needs its own instance. It
 * lets a request chain report failure back to that fragment's onLoadError.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;

/**
 * Forwards every request error, unchanged, to the host's onLoadError.
 */
public final class WisdomErrorConsumer implements OnError {
    private final WisdomListFragment host;

    public WisdomErrorConsumer(WisdomListFragment host) {
        this.host = host;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        host.onLoadError(errorInfo);
    }
}
