/*
 * Runs the SMS verification screen. initView reads the mobile, unionId and type extras; initData
 * wires the code-entry listener, creates a 60-second countdown and requests the first code by
 * clicking the resend label. onVerifyCodeClick posts the type and number, and the countdown starts
 * only when the reply's status is 1. Any failure ends it through cancelCountdown so the label can
 * be tapped again. updateCountdown draws the label in both states, and the static forwarders let
 * code outside the class read the extras and drive the label.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DefaultEntity;
import com.valsazo.cdq.widgets.VerificationCodeView;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.SendCodeErrorConsumer;
import unnamed.VerificationCompleteListener;
import unnamed.VerifyCountDownTimer;

public class VerifyActivity extends MVPActivity<Object> implements ClassView
{

    public VerificationCodeView verificationCode;
    public TextView             tvVerifyCode;
    public TextView             tvMobile;
    public TextView             tvTitle;
    
    /**
     * Created in initData and started only after a successful send. onDestroy and cancelCountdown
     * check it for null.
     */
    public CountDownTimer countDownTimer;
    
    /**
     * Starts as an empty string, so the prompt shows no number when the extra is absent. In the
     * same case, unionId stays null and type stays 0.
     */
    public String mobile   = "";
    public String unionId;
    public int    type;
    
    public static int getType(VerifyActivity activity)
    {
        return activity.type;
    }
    
    public static String getUnionId(VerifyActivity activity)
    {
        return activity.unionId;
    }
    
    public static String getMobile(VerifyActivity activity)
    {
        return activity.mobile;
    }
    
    public static void setCountdownState(VerifyActivity activity, boolean enable, long millisUntilFinished)
    {
        activity.updateCountdown(enable, millisUntilFinished);
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.activity_verify;
    }
    
    @Override
    public void initView(Bundle savedInstanceState)
    {
        // Each extra is read only when present, so a missing one keeps the field's default.
        if (getIntent() != null && getIntent().hasExtra("mobile"))
        {
            mobile = getIntent().getStringExtra("mobile");
        }
        if (getIntent() != null && getIntent().hasExtra("unionId"))
        {
            unionId = getIntent().getStringExtra("unionId");
        }
        if (getIntent() != null && getIntent().hasExtra("type"))
        {
            type = getIntent().getIntExtra("type", 0);
        }
    }
    
    @Override
    public void initData()
    {
        verificationCode.setOnVerificationCodeCompleteListener(new VerificationCompleteListener(this));
        // Counts down 60000 ms in 1000 ms steps. The tick and finish behaviour lives in
        // VerifyCountDownTimer.
        countDownTimer = new VerifyCountDownTimer(VerifyActivity.this, 60000L, 1000L);
        // The type chooses the wording: the original number for checkPhone, the new number for
        // changePhone, and a plain prompt for any other value, including 0.
        if (type == GlobalConfig.SmsTypeEnum.checkPhone.getType())
        {
            tvMobile.setText("验证码已发送至原手机号 " + mobile);
        }
        else if (type == GlobalConfig.SmsTypeEnum.changePhone.getType())
        {
            tvMobile.setText("验证码已发送至新手机号 " + mobile);
        }
        else
        {
            tvMobile.setText("验证码已发送至手机号 " + mobile);
        }
        // Simulates a tap on the resend label so the first code is requested as soon as the screen
        // opens. This fires the listener the binding installed, so the binding must have run
        // first.
        tvVerifyCode.performClick();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops pending ticks once the activity is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }
    
    public void onVerifyCodeClick()
    {
        HttpRequestBuilder request = HttpRequest.post(Url.send);
        // busType carries the same type that chose the prompt wording.
        request.param("busType", type);
        request.param("mobile", mobile);
        request.asString()
               .as(RxLife.asOnMain(this))
               .subscribe(res -> {
                   // The raw string is parsed here. If parsing yields null, nothing happens and
                   // the label keeps its current state.
                   DefaultEntity response = JsonUtils.fromJson(res, DefaultEntity.class);
                   if (response != null)
                   {
                       // Status 1 means the code was sent. Any other status restores the button
                       // and reports the error code and message.
                       if (response.getStatus() == 1)
                       {
                           countDownTimer.start();
                       }
                       else
                       {
                           cancelCountdown();
                           ActivityNavigator.reportError(response.getErrCode(), response.getMessage());
                       }
                   }
                   
               }, new SendCodeErrorConsumer(this));
    }
    
    /**
     * enable true restores the button; otherwise millisUntilFinished is the wait left in ms, e.g. 9000 gives
     * "09s后重新获取" and 45000 gives "45s后重新获取".
     */
    public final void updateCountdown(boolean enable, long millisUntilFinished)
    {
        if (enable)
        {
            tvVerifyCode.setText("获取验证码");
            tvVerifyCode.setEnabled(true);
            tvVerifyCode.setTextColor(Color.parseColor("#38C7A7"));
        }
        else
        {
            // Integer division drops the fraction, so 59999 ms shows 59.
            long seconds = millisUntilFinished / 1000;
            if (seconds < 10)
            {
                // Pads one-digit counts to two characters.
                tvVerifyCode.setText("0" + seconds + "s后重新获取");
            }
            else
            {
                tvVerifyCode.setText(seconds + "s后重新获取");
            }
            
            tvVerifyCode.setTextColor(Color.parseColor("#999999"));
            // Disabled while counting, so a new code cannot be requested until enable is true.
            tvVerifyCode.setEnabled(false);
        }
    }
    
    public final void cancelCountdown()
    {
        if (countDownTimer != null)
        {
            // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to run
            // the finish behaviour, then cancel stops further ticks.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }
    
    public void handleError(ErrorInfo error) throws Exception
    {
        Logger.debug("dev","errorMsg: " + error.getMessage());
        // Ends the countdown before showing the error, so the label becomes usable again.
        cancelCountdown();
        ActivityNavigator.showError(error.getErrCode(),error.getMessage(),this);
    }
}
