/*
 * rxhttp error callback that holds a LoginPhoneActivity and relays each ErrorInfo to its
 * handleError.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;

/**
 * Forwards every request error, unchanged, to the login screen's handleError.
 */
public final class LoginPhoneErrorHandler implements OnError {

    private final LoginPhoneActivity loginActivity;

    public LoginPhoneErrorHandler(LoginPhoneActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Nothing is filtered or wrapped here; an exception from handleError reaches the caller of
        // onError.
        loginActivity.handleError(errorInfo);
    }

}
