/*
 * rxhttp error callback for MineFragment's profile request; it keeps the fragment and forwards
 * each ErrorInfo unchanged to onUserInfoError, which owns any message or retry.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;

/**
 * Forwards a profile (user/one) request error to MineFragment.onUserInfoError.
 */
public final class MineErrorHandler implements OnError {

    private final MineFragment fragment;

    public MineErrorHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        fragment.onUserInfoError(errorInfo);
    }
}
