/*
 * Feedback form. The user types into etContent, which has an InputCountWatcher built with this
 * activity attached. Tapping confirm posts the trimmed text to the feedback endpoint. The reply
 * string is parsed into DefaultEntity: status 1 shows a success toast and closes the screen, any
 * other status goes to the shared error display, and request errors go to onSubmitError. RxLife
 * ties the subscription to this activity and delivers results on the main thread.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DefaultEntity;
import com.valsazo.cdq.widgets.ShadowContainer;
import com.rxjava.rxlife.RxLife;

import unnamed.JsonUtils;
import unnamed.ClassView;
import unnamed.ToastUtil;
import unnamed.HttpRequest;
import unnamed.ActivityNavigator;
import unnamed.InputCountWatcher;

/**
 * 作用描述：意见反馈
 */
public class FeedbackActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    public EditText etContent;

    public TextView tvInputCount;

    public TextView tvConfirm;

    public ShadowContainer layoutConfirm;

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");

        // textWatcher is set by a field initialiser, so it already exists when initView attaches
        // it.
        etContent.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new InputCountWatcher(this);

    @Override
    public void initData() {

    }

    public void onClick(View view) {

        // Only the confirm view is handled; clicks from any other id are ignored.
        if (view.getId() == R.id.tv_confirm) {
            submitFeedback();
        }
    }

    // 提交反馈信息
    public final void submitFeedback() {

        // The content is trimmed, so leading and trailing whitespace is not sent; an empty field
        // is still sent as an empty string.
        HttpRequest.request(Url.feedback)
                .param("content", etContent.getText().toString().trim())
                .execute()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        (String response) -> {

                            DefaultEntity bean = JsonUtils.fromJson(response, DefaultEntity.class);

                            // A null parse result is dropped without a toast or an error, and the
                            // screen stays open.
                            if (bean != null) {

                                if (bean.getStatus() == 1) {

                                    ToastUtil.show("提交成功");
                                    finish();

                                } else {

                                    ActivityNavigator.showError(bean.getErrCode(), bean.getMessage());

                                }

                            }
                        }, (OnError) (ErrorInfo error) -> {
                            onSubmitError(error);
                        }
                );
    }

    // 提交失败时提示错误
    public static void onSubmitError(ErrorInfo errorInfo) throws Exception {
        ActivityNavigator.showError(errorInfo.getErrCode(), errorInfo.getMessage());
    }

}
