/*
 * Error callback for an rxhttp request made by SettingActivity; it keeps the activity and passes
 * each ErrorInfo unchanged to handleLoadError.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity;

/**
 * Hands a failed user load to the settings screen.
 */
public final class LoadErrorConsumer implements OnError {

    private final SettingActivity activity;

    public LoadErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // An exception from handleLoadError propagates, since onError is declared to throw.
        activity.handleLoadError(errorInfo);
    }
}
