/*
 * Shows the user agreement layout under a fixed title and closes when onClick runs. tvTitle is
 * filled in by the view binding, which must happen before initView uses it.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;

/**
 * 作用描述：协议说明
 */
public class AgreementActivity extends BaseActivity {

    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("用户协议");
    }

    @Override
    public void initData() {

    }

    public void onClick() {
        finish();
    }

}
