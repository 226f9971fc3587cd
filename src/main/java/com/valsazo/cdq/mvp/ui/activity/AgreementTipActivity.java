/*
 * Shows a full-screen prompt that asks the user to accept the privacy policy and the user
 * agreement. initView builds the message in a fixed order: the welcome text, a clickable policy
 * span, a joining character, a clickable and coloured agreement span, then a closing full stop.
 * The confirm and cancel buttons each get their own listener. Transition animations are turned off
 * both when the screen opens and in finish.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;

import unnamed.PrivacyPolicySpan;
import unnamed.UserAgreementSpan;
import unnamed.TipConfirmListener;
import unnamed.TipCancelListener;

/**
 * 作用描述：隐私政策和用户协议
 */
public class AgreementTipActivity extends BaseActivity {

    public TextView tvConfirm, tvCancel, tvContent;

    public String contentText = "\t\t\t\t欢迎您选择大师圈！\n"
            + "\t\t\t\t我们非常重视您的个人信息和隐私保护，为了更好的保护您的个人权益，在使用我们产品前，请您认真阅读";

    @Override
    public int getContentView() {
        return R.layout.activity_agreement_tip;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the closing transition, so the prompt
        // disappears without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tvConfirm = findViewById(R.id.tvBtnSure);
        tvCancel = findViewById(R.id.tvBtnCancel);

        tvContent = findViewById(R.id.tvDialogContent);
        // setText must come first, because the spans below are appended after this text.
        tvContent.setText(contentText);

        SpannableString policySpStr = new SpannableString("《隐私政策》");
        policySpStr.setSpan(new PrivacyPolicySpan(this), 0, policySpStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(policySpStr);

        SpannableString andSpStr = new SpannableString("和");
        tvContent.append(andSpStr);

        SpannableString agreementSpStr = new SpannableString("《用户协议》");
        agreementSpStr.setSpan(new UserAgreementSpan(this), 0, agreementSpStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the agreement span is given a colour here; this method gives the policy link no
        // explicit colour.
        agreementSpStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)),
                0, agreementSpStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(agreementSpStr);

        tvContent.append("。");

        // Without LinkMovementMethod the text view ignores touches on the clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        //确定用户已阅读协议
        tvConfirm.setOnClickListener(new TipConfirmListener(this));

        //不接受协议
        tvCancel.setOnClickListener(new TipCancelListener(this));


    }

    @Override
    public void initData() {

    }

}
