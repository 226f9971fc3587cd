/*
 * Shows a message passed in the extra_tip extra with a single confirm button that logs out through
 * ActivityNavigator; back presses are ignored, so confirm is the only exit this screen offers.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;

import unnamed.ActivityNavigator;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    public TextView tvContent;
    public TextView tvConfirm;
    public String tip;

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the extra, tip stays null and the TextView shows empty text; tvContent must
        // already have been set by initView.
        if(intent != null && intent.hasExtra("extra_tip")) {
            tip = intent.getStringExtra("extra_tip");
        }
        tvContent.setText(tip);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvContent = findViewById(R.id.tvContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressedSupport() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvConfirm) {
            ActivityNavigator.logout(this);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_logout;
    }
}
