/*
 * Collects a new password and posts it to the set-password endpoint, with its behaviour driven by
 * the type extra. initView reads type, mobile and code and picks the title. onClick either toggles
 * password visibility or validates the input and calls submit. On success, submit chooses where to
 * go by type and always finishes this screen; errors go to a PasswordErrorConsumer built on this
 * activity.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.event.MineEvent;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.EventBusHelper;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.PasswordErrorConsumer;
import unnamed.ToastUtil;

/**
 * Sets a password with user/setPassword: type 4 (forgotten password) sends the mobile and the
 * checked SMS code along and returns to phone login; otherwise the signed-in user sets one, then
 * goes to main (type 3, after login) or back to settings.
 */
public class PasswordActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public EditText etPassword;
    public ImageView ivHidePassword;
    public TextView tvConfirm;
    public int type;
    public String mobile;
    public String code;
    /**
     * Starts true to match a masked field; each tap on the eye icon flips it and re-applies both
     * the transformation and the icon.
     */
    public boolean passwordHidden = true;

    @Override
    public int getContentView() {
        return R.layout.activity_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Type defaults to 0 when the extra is absent; mobile and code are only sent for the
        // forgotten-password type.
        type = getIntent().getIntExtra("type", 0);
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        tvTitle.setText(type == GlobalConfig.SmsTypeEnum.forgetPwd.getType() ? "重置密码" : "设置密码");
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_password:
                passwordHidden = !passwordHidden;
                etPassword.setTransformationMethod(passwordHidden ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
                ivHidePassword.setImageResource(passwordHidden ? R.mipmap.ic_pwd_hide : R.mipmap.ic_pwd_show);
                // Puts the cursor back at the end of the text after the transformation is swapped.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_confirm:
                // The input is trimmed, so a password of only spaces counts as empty and
                // surrounding spaces are never sent.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                submit(password);
                break;
        }
    }

    public final void submit(String password) {
        boolean forget = type == GlobalConfig.SmsTypeEnum.forgetPwd.getType();
        // The password parameter is added for every type; mobile and code are added before it only
        // for a reset.
        HttpRequestBuilder request = HttpRequest.post(Url.setPassword);
        if (forget) {
            request.param("mobile", mobile);
            request.param("code", code);
        }
        request.param("password", password);
        request.asClass(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    ToastUtil.show("密码设置成功");
                    if (forget) {
                        Intent intent = new Intent(this, LoginPhoneActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, a phone login screen already in the back
                        // stack is reused and the screens above it are dropped, rather than
                        // stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else if (type == GlobalConfig.SmsTypeEnum.login.getType()) {
                        ActivityNavigator.toMain(this);
                    } else {
                        // Used when the type is neither reset nor post-login: the refresh event
                        // lets MineEvent subscribers know to reload before this screen closes.
                        MineEvent event = new MineEvent();
                        event.isRefresh = true;
                        EventBusHelper.getInstance().post(event);
                    }
                    finish();
                }, new PasswordErrorConsumer(this));
    }

    public void handleError(ErrorInfo error) throws Exception {
        ActivityNavigator.showError(error.getErrCode(), error.getMessage(), this);
    }
}
