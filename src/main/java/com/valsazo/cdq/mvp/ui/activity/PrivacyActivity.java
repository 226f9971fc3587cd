/*
 * Shows a static privacy page that only sets its title; the back button calls onBackClick through
 * the view binding.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("隐私政策");
    }

    /**
     * Wired to iv_back by PrivacyActivity_ViewBinding; it finishes the activity.
     */
    public void onBackClick() {
        finish();
    }
}
