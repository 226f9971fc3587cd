/*
 * Passes each failed request's ErrorInfo straight to the settings screen's handleError. Anything
 * that method throws leaves onError, as the OnError signature allows.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity;

/**
 * Hands a failed WeChat bind to the settings screen.
 */
public final class BindErrorConsumer implements OnError {

    private final SettingActivity activity;

    public BindErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        activity.handleError(errorInfo);
    }
}
