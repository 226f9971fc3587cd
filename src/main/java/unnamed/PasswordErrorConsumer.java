/*
 * rxhttp error callback used by two password screens: each constructor stores one activity, and
 * onError relays the ErrorInfo to whichever one was stored.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.PasswordActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordChangeActivity;

/**
 * Hands a failed password request to the screen that sent it.
 */
public final class PasswordErrorConsumer implements OnError {

    /**
     * The constructor used sets exactly one of these fields; the other stays null.
     */
    private PasswordActivity passwordActivity;
    private PasswordChangeActivity passwordChangeActivity;

    public PasswordErrorConsumer(PasswordActivity activity) {
        this.passwordActivity = activity;
    }

    public PasswordErrorConsumer(PasswordChangeActivity activity) {
        this.passwordChangeActivity = activity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Both checks run, but only one field is non-null, so each error reaches exactly one
        // screen.
        if (passwordActivity != null) passwordActivity.handleError(errorInfo);
        if (passwordChangeActivity != null) passwordChangeActivity.handleError(errorInfo);
    }
}
