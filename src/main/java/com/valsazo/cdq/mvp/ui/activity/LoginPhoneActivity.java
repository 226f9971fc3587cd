/*
 * Lets a user sign in with a phone number, either by SMS code on a separate screen or by password
 * directly from this one. The view fields are filled in by the matching view binding, and clicks
 * arrive through onClick and onHidePasswordClick. The visibility of layoutPassword selects the
 * mode: GONE means code login, VISIBLE means password login. Confirming first checks the number
 * and the selected state of tvAgreement, then either opens the code screen or posts the
 * credentials in login, whose result decides between opening the password screen and going to the
 * main screen.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.widgets.ShadowContainer;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.LoginPhoneErrorHandler;
import unnamed.Logger;
import unnamed.MobileTextWatcher;
import unnamed.PhoneValidator;
import unnamed.PrivacyPolicySpan;
import unnamed.ToastUtil;
import unnamed.UserAgreementSpan;
import unnamed.UserSession;

public class LoginPhoneActivity extends MVPActivity<Object> implements ClassView {

    public EditText etMobile;
    public TextView tvAgreement;
    public EditText etPassword;
    public TextView tvConfirm;
    public ShadowContainer layoutConfirm;
    public ImageView ivClear;
    public TextView tvPassword;
    public View layoutPassword;
    public TextView tvLoginTitle;
    public ImageView ivHidePassword;
    public TextView tvLoginTip;
    /**
     * Both are filled from the inputs only when confirm is tapped and are then read by login, so
     * login must run after that assignment.
     */
    public String mobile;
    public String password;

    /**
     * Starts true, so the first tap in onHidePasswordClick switches the field to plain text.
     */
    public boolean passwordHidden = true;

    @Override
    public int getContentView() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both inputs share one watcher, which already exists here because field initializers run
        // when the activity object is built, before initView.
        etMobile.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        // Each span covers its whole string, from 0 to its length, and the pieces are appended
        // after whatever text tvAgreement already holds.
        SpannableString policyString = new SpannableString("《隐私政策》");
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        policyString.setSpan(privacyPolicySpan, 0, policyString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(policyString);
        tvAgreement.append(new SpannableString("和"));
        SpannableString agreementString = new SpannableString("《用户协议》");
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        agreementString.setSpan(userAgreementSpan, 0, agreementString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(agreementString);
        // Without LinkMovementMethod the span click handlers would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public TextWatcher textWatcher = new MobileTextWatcher(this);

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etMobile.getText().clear();
                break;
            case R.id.tv_agreement:
                // The selected state of this view acts as the consent flag that the tv_confirm
                // branch checks.
                tvAgreement.setSelected(!tvAgreement.isSelected());
                break;
            case R.id.tv_btn_forget: {
                Intent intent = new Intent(this, PhoneActivity.class);
                intent.putExtra("type", GlobalConfig.SmsTypeEnum.forgetPwd.getType());
                // Passes the trimmed number as typed, which may be empty or unvalidated, unlike
                // the confirm path.
                intent.putExtra("mobile", etMobile.getText().toString().trim());
                startActivity(intent);
            }
            break;
            case R.id.tv_confirm:
                // Steps run in order: keyboard hidden, number format, agreement, then mode; each
                // failed check shows a toast and stops there.
                ActivityNavigator.hideKeyboard(this);
                mobile = etMobile.getText().toString().trim();
                if (!PhoneValidator.isValid(mobile)) {
                    ToastUtil.show("手机号格式不正确");
                    return;
                }
                if (tvAgreement.isSelected()) {
                    // In code mode no password is read; the number and the login SMS type go to
                    // VerifyActivity.
                    if (layoutPassword.getVisibility() == View.GONE) {
                        Intent intent = new Intent(this, VerifyActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("type", GlobalConfig.SmsTypeEnum.login.getType());
                        startActivity(intent);
                    } else {
                        password = etPassword.getText().toString().trim();
                        // A password of only spaces trims to empty and is rejected here.
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.show("请输入密码");
                            return;
                        }
                        login();
                    }
                } else {
                    ToastUtil.show("请先勾选隐私政策");
                }
                break;
            case R.id.tv_password:
                // Both branches clear the password so text typed in one mode never carries over;
                // tvLoginTip becomes INVISIBLE rather than GONE in password mode, so it keeps its
                // space in the layout.
                if (layoutPassword.getVisibility() == View.GONE) {
                    layoutPassword.setVisibility(View.VISIBLE);
                    tvPassword.setText("验证码登录");
                    tvLoginTitle.setText("密码登录");
                    tvLoginTip.setVisibility(View.INVISIBLE);
                    etPassword.getText().clear();
                } else {
                    layoutPassword.setVisibility(View.GONE);
                    tvPassword.setText("密码登录");
                    tvLoginTitle.setText("验证码登录");
                    tvLoginTip.setVisibility(View.VISIBLE);
                    etPassword.getText().clear();
                }
                break;
        }
    }

    public void onHidePasswordClick() {
        passwordHidden = !passwordHidden;
        if (passwordHidden) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivHidePassword.setImageResource(R.mipmap.ic_pwd_hide);
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivHidePassword.setImageResource(R.mipmap.ic_pwd_show);
        }

        // Changing the transformation method can move the cursor, so it is put back at the end
        // whenever there is text.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.setSelection(etPassword.getText().toString().length());
        }
    }

    /**
     * Posts mobile and password as set by the confirm path and parses a UserBean; RxLife.asOnMain
     * delivers the result on the main thread and ends the subscription with the activity's
     * lifecycle.
     */
    public final void login() {
        HttpRequestBuilder httpRequest = HttpRequest.post(Url.login);
        httpRequest.param("password", password);
        httpRequest.param("mobile", mobile);
        httpRequest.asBean(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(userBean -> {
                    // The session is saved before navigating in both cases; a returned user with
                    // an empty password goes to PasswordActivity with the login SMS type, any
                    // other goes to the main screen.
                    UserSession.save(userBean);
                    if(TextUtils.isEmpty(userBean.getPassword())) {
                        Intent intent = new Intent(this, PasswordActivity.class);
                        intent.putExtra("type", GlobalConfig.SmsTypeEnum.login.getType());
                        startActivity(intent);
                    } else {
                        ActivityNavigator.toMain(this);
                    }
                }, new LoginPhoneErrorHandler(this));
    }

    /**
     * Logs the message, then hands the error code and message to ActivityNavigator.showError.
     */
    public void handleError(ErrorInfo errorInfo) throws Exception {
        Logger.debug("jun", "errorMsg: " + errorInfo.getMessage());
        ActivityNavigator.showError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }
}
