/*
 * Lets a signed-in user replace the password. onClick validates the old and new entries and posts
 * both to the modify-password endpoint. On success it shows a toast, posts a MineEvent with
 * isRefresh set, and finishes; a failure goes to a PasswordErrorConsumer built on this activity.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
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
 * Changes the signed-in user's password: app/modifyPassword with the old and the new one.
 */
public class PasswordChangeActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public EditText etOldPassword;
    public EditText etPassword;
    public TextView tvConfirm;

    @Override
    public int getContentView() {
        return R.layout.activity_password_change;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        // Only the confirm button is bound to this handler, but any other id is ignored all the
        // same.
        if (view.getId() != R.id.tv_confirm) return;
        String oldPassword = etOldPassword.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The old password is checked first, so with both fields blank only the old-password
        // prompt appears. Both values are trimmed, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        HttpRequestBuilder request = HttpRequest.post(Url.modifyPassword);
        request.param("oldPassword", oldPassword);
        request.param("newPassword", password);
        request.asClass(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    ToastUtil.show("密码修改成功");
                    // The refresh event is posted before finish so that MineEvent subscribers can
                    // update once the password has changed.
                    MineEvent event = new MineEvent();
                    event.isRefresh = true;
                    EventBusHelper.getInstance().post(event);
                    finish();
                }, new PasswordErrorConsumer(this));
    }

    public void handleError(ErrorInfo error) throws Exception {
        ActivityNavigator.showError(error.getErrCode(), error.getMessage(), this);
    }
}
