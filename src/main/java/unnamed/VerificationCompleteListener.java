/*
 * Turns a completed code into one server request whose address depends on the screen's type, then
 * moves on once the request succeeds. onComplete chooses login, bindMobile, changeMobile or
 * checkMobileCode, adds mobile and code, and subscribes on the main thread, tied to the activity's
 * lifecycle. checkPhone and forgetPwd expect a Boolean reply. Every other type expects a UserBean,
 * which is saved as the session before the next screen is chosen. onChecked holds the follow-up
 * steps shared by several types.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.rxjava.rxlife.RxLife;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.mvp.ui.activity.PasswordActivity;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;
import com.valsazo.cdq.widgets.VerificationCodeView;

/**
 * Uses a complete SMS code as the screen's type asks: log in (3, then set a password if none), bind the WeChat account's
 * mobile (1), check the old mobile (5) then enter the new one, change the mobile (2), or check the
 * code (4) then set a new password.
 */
public class VerificationCompleteListener implements VerificationCodeView.OnVerificationCodeCompleteListener {

    private final VerifyActivity activity;

    public VerificationCompleteListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String code) {
        int type = VerifyActivity.getType(activity);
        String mobile = VerifyActivity.getMobile(activity);
        HttpRequestBuilder request;
        if (type == GlobalConfig.SmsTypeEnum.login.getType()) {
            request = HttpRequest.post(Url.login);
        } else if (type == GlobalConfig.SmsTypeEnum.bind.getType()) {
            request = HttpRequest.post(Url.bindMobile);
            request.param("unionId", VerifyActivity.getUnionId(activity));
        } else if (type == GlobalConfig.SmsTypeEnum.changePhone.getType()) {
            request = HttpRequest.post(Url.changeMobile);
        } else {
            request = HttpRequest.post(Url.checkMobileCode);
            // Every type not matched above reaches checkMobileCode, and busType tells the server
            // which check it is.
            request.param("busType", type);
        }
        request.param("mobile", mobile);
        request.param("code", code);
        // A wrong code only shows the server's message: the send countdown keeps running.
        OnError codeError = e -> ActivityNavigator.showError(e.getErrCode(), e.getMessage(), activity);
        // The reply's value is never read: any successful response calls onChecked.
        if (type == GlobalConfig.SmsTypeEnum.checkPhone.getType() || type == GlobalConfig.SmsTypeEnum.forgetPwd.getType()) {
            request.asClass(Boolean.class)
                    .as(RxLife.asOnMain(activity))
                    .subscribe(ok -> onChecked(type, mobile, code), codeError);
            // Returning here keeps the same builder from also sending the UserBean request below.
            return;
        }
        request.asClass(UserBean.class)
                .as(RxLife.asOnMain(activity))
                .subscribe(user -> {
                    // The user is saved first for every type that reaches this point, before any
                    // screen changes.
                    UserSession.save(user);
                    if (type == GlobalConfig.SmsTypeEnum.changePhone.getType()) {
                        // After a mobile change there is no new screen; onChecked only posts the
                        // refresh event.
                        onChecked(type, mobile, code);
                    } else if (type == GlobalConfig.SmsTypeEnum.login.getType() && TextUtils.isEmpty(user.getPassword())) {
                        // As on password login: an account without a password sets one first.
                        Intent intent = new Intent(activity, PasswordActivity.class);
                        intent.putExtra("type", type);
                        activity.startActivity(intent);
                    } else {
                        // Login with a password set, bind, and any other type all go straight to
                        // the main screen.
                        ActivityNavigator.toMain(activity);
                    }
                }, codeError);
    }

    /**
     * Reached only with changePhone, checkPhone or forgetPwd. changePhone posts a MineEvent with
     * isRefresh set. checkPhone opens PhoneActivity in changePhone mode. The remaining caller,
     * forgetPwd, opens PasswordActivity carrying type, mobile and the verified code.
     */
    private void onChecked(int type, String mobile, String code) {
        if (type == GlobalConfig.SmsTypeEnum.changePhone.getType()) {
            MineEvent event = new MineEvent();
            event.isRefresh = true;
            EventBusHelper.getInstance().post(event);
        } else if (type == GlobalConfig.SmsTypeEnum.checkPhone.getType()) {
            Intent intent = new Intent(activity, PhoneActivity.class);
            intent.putExtra("type", GlobalConfig.SmsTypeEnum.changePhone.getType());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PasswordActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("mobile", mobile);
            intent.putExtra("code", code);
            activity.startActivity(intent);
        }
        // Every branch ends by finishing the verify screen, so pressing back does not return to
        // it.
        activity.finish();
    }
}
