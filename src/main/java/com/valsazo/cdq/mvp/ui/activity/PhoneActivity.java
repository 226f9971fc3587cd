/*
 * Collects a phone number for binding, changing the phone or password recovery, as chosen by the
 * "type" extra. Once PhoneValidator accepts the number, it is forwarded with type and unionId to
 * VerifyActivity. The title follows the type, and MobileTextWatcher observes the number field. The
 * screen stays in the back stack until a MineEvent with isRefresh arrives on the event bus, which
 * finishes it.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.widgets.ShadowContainer;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClassView;
import unnamed.BindEventBus;
import unnamed.MobileTextWatcher;
import unnamed.PhoneValidator;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

@BindEventBus
public class PhoneActivity extends MVPActivity<Object> implements ClassView {
    public EditText etMobile;
    public TextView tvConfirm;
    public ShadowContainer layoutConfirm;
    public ImageView ivClear;
    public TextView tvPhoneTitle;
    public String mobile;
    /**
     * Compared against GlobalConfig.SmsTypeEnum type values; 0 when the extra is absent.
     */
    public int type;
    /**
     * Passed through to VerifyActivity untouched; null when not supplied.
     */
    public String unionId;

    @Override
    public int getContentView() {
        return R.layout.activity_phone;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null &&
                getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }
        if (getIntent() != null &&
                getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
        }
        if (getIntent() != null &&
                getIntent().hasExtra("unionId")) {
            unionId = getIntent().getStringExtra("unionId");
        }
        // This check stands apart from the chain below, which runs afterwards and wins if it also
        // matches; a type matching none of them keeps the layout's own title text.
        if (type == GlobalConfig.SmsTypeEnum.bind.getType()) {//绑定手机号
            tvPhoneTitle.setText("\u7ed1\u5b9a\u624b\u673a\u53f7");
        }
        if (type == GlobalConfig.SmsTypeEnum.changePhone.getType()) {
            tvPhoneTitle.setText("\u7ed1\u5b9a\u65b0\u624b\u673a\u53f7");
        } else if (type == GlobalConfig.SmsTypeEnum.forgetPwd.getType()) {
            tvPhoneTitle.setText("\u5fd8\u8bb0\u5bc6\u7801");
        }
        // textWatcher is declared further down, but as a field initializer it is already set by
        // the time initView runs.
        etMobile.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
    }

    public TextWatcher textWatcher = new MobileTextWatcher(this);

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etMobile.getText().clear();
                break;
            case R.id.tv_confirm:
                // The trimmed text is stored in mobile before validation, so a rejected entry
                // still replaces the value that came from the intent.
                mobile = etMobile.getText().toString().trim();
                if (!PhoneValidator.isValid(mobile)) {
                    ToastUtil.show("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                    return;
                }
                // unionId is forwarded even when null; this activity is not finished here, so
                // leaving VerifyActivity with back returns to it.
                Intent intent = new Intent(this, VerifyActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("type", type);
                intent.putExtra("unionId", unionId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 接收事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // A refreshing MineEvent, such as the one PayActivity posts after a vip payment, closes
        // this screen; all other events are ignored.
        if (obj instanceof MineEvent) {
            MineEvent event = (MineEvent) obj;
            if (event.isRefresh) {
                finish();
            }
        }
    }
}
