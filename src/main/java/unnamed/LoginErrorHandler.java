/*
 * rxhttp error callback tied to a LoginActivity; each failure's ErrorInfo goes unchanged to
 * onLoginError, so the activity handles and displays it.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;

/**
 * Hands a failed WeChat login to the login screen.
 */
public final class LoginErrorHandler implements OnError {

    private final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        activity.onLoginError(errorInfo);
    }
}
