/*
 * Runs the login screen. It plays a raw video resource on a CustomSurfaceView, shows a line with
 * privacy-policy and user-agreement links, and offers WeChat and phone login. A WeChat result
 * reaches onMessageEvent as a WXLoginEvent on the main thread, and an OK result sends its code to
 * Url.weChatLogin. The returned user decides the next step: without a mobile number the user goes
 * to PhoneActivity to bind one; otherwise the user is saved and ActivityNavigator.afterLogin runs.
 * The video plays in onResume, pauses in onStop and is released in onDestroy.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.WXLoginEvent;
import com.valsazo.cdq.widgets.CustomSurfaceView;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.UserAgreementSpan;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.BindEventBus;
import unnamed.Logger;
import unnamed.LoginErrorHandler;
import unnamed.PrivacyPolicySpan;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserSession;
import unnamed.WechatLoginHelper;
import unnamed.ActivityNavigator;

@BindEventBus
public class LoginActivity extends MVPActivity<Object> implements ClassView {
    public static final String TAG = "LoginActivity";

    public TextView tvAgreement;

    public CustomSurfaceView mSurfaceView;

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        mSurfaceView.loadRawResource(R.raw.login);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every time the view is set up, the firstInstall flag is stored as false.
        UserSession.putBoolean("firstInstall", false);
        // Each link text gets its own click span over its whole length. setMovementMethod below is
        // what lets those spans receive taps.
        SpannableString policyString = new SpannableString("《隐私政策》");
        policyString.setSpan(new PrivacyPolicySpan(this), 0, policyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to whatever text tvAgreement already has from the layout. The result is that
        // text, then the policy link, the joining word and the agreement link.
        tvAgreement.append(policyString);

        SpannableString andString = new SpannableString("和");
        tvAgreement.append(andString);

        SpannableString agreementString = new SpannableString("《用户协议》");
        agreementString.setSpan(new UserAgreementSpan(this), 0, agreementString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(agreementString);

        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Each tap on the agreement text flips its selected state.
                tvAgreement.setSelected(!tvAgreement.isSelected());
                break;
            case R.id.layout_login_wechat:
                WechatLoginHelper.loginWeChat(this);
                break;
            case R.id.tv_login_phone:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view binding's unbind sets mSurfaceView to null, so each lifecycle hook checks it
        // before use.
        if (mSurfaceView != null) {
            mSurfaceView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSurfaceView != null) {
            mSurfaceView.play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSurfaceView != null) {
            mSurfaceView.pause();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.init(this);
        StatusBarHelper.apply(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof WXLoginEvent) {
            WXLoginEvent wxLoginEvent = (WXLoginEvent) event;
            Logger.log(TAG, "onMessageEvent");
            if (wxLoginEvent.errCode == BaseResp.ErrCode.ERR_OK) {
                loginWithWechatCode(wxLoginEvent.code);
            }
        }
    }

    /**
     * Exchanges the WeChat code for a UserBean. The call is tied to this activity's lifecycle on
     * the main thread through RxLife, and failures go to LoginErrorHandler.
     */
    public final void loginWithWechatCode(String code) {
        HttpRequestBuilder request = HttpRequest.post(Url.weChatLogin);
        request.add("code", code);
        request.asObject(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    // TextUtils.isEmpty treats both null and "" as no mobile. In that case the
                    // user is not saved yet, and PhoneActivity receives the bind SMS type and the
                    // unionId.
                    if (TextUtils.isEmpty(user.getMobile())) {
                        Intent intent = new Intent(this, PhoneActivity.class);
                        intent.putExtra("type", GlobalConfig.SmsTypeEnum.bind.getType());
                        intent.putExtra("unionId",user.getUnionId());
                        startActivity(intent);
                    } else {
                        UserSession.saveUser(user);
                        ActivityNavigator.afterLogin(this);
                    }
                }, new LoginErrorHandler(this));
    }

    public void onLoginError(ErrorInfo errorInfo) throws Exception {
        Logger.log("mira", "errorMsg: " + errorInfo.getMessage());
        // Logs the message and then passes the code, message and this activity to
        // ActivityNavigator.handleError.
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }

}
