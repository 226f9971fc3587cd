/*
 * Shows a splash screen, then sends the user to login or home depending on whether UserSession
 * holds a token. initData starts a SplashTimer with this activity, and the static forwarders let
 * outside code open the agreement prompt or move on. The prompt is started for result with request
 * code 1; only an OK result carrying agree=true continues, and any other result leaves the splash
 * open.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.SplashTimer;
import unnamed.StatusBarConfig;
import unnamed.StatusBarUtils;
import unnamed.UserSession;

public class SplashActivity extends MVPActivity<Object> implements ClassView
{
    public TextView         tvTimer;
    
    public static void showAgreementTip(SplashActivity activity)
    {
        activity.startAgreementTip();
    }
    
    public static void proceedToNext(SplashActivity activity)
    {
        activity.continueToNext();
    }
    
    @Override
    public void initData()
    {
        
        // Runs 2000 ms in total with a tick every 1000 ms. What happens on each tick and at the
        // end is decided by SplashTimer.
        SplashTimer timer = new SplashTimer(SplashActivity.this, 2000L, 1000L);
        timer.start();
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.activity_splash;
    }
    
    @Override
    public void initView(Bundle savedInstanceState)
    {
    
    }
    
    @Override
    public void setStatusBar()
    {
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setColor(Color.parseColor("#ffffff"));
        statusBarConfig.apply();
        StatusBarUtils.setLightMode(this);
    }
    
    @Override
    public void finish()
    {
        // Every finish, including the one in continueToNext, gets the fade animation.
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one startAgreementTip uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data.getBooleanExtra("agree", false))
        {
            continueToNext();
        }
    }
    
    public final void startAgreementTip()
    {
        Intent intent = new Intent(this, AgreementTipActivity.class);
        startActivityForResult(intent, 1);
    }
    
    public final void continueToNext()
    {
        // An empty or null token sends the user to login.
        if (TextUtils.isEmpty(UserSession.getToken()))
        {
            ActivityNavigator.toLogin(SplashActivity.this);
        }
        else
        {
            ActivityNavigator.toHome(SplashActivity.this);
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish();
    }
}
