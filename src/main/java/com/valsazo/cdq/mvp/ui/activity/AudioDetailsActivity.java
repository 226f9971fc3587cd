/*
 * Audio detail screen that only sets its title. tvTitle comes from the view binding, and initData
 * loads nothing.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;

import unnamed.ClassView;

/**
 * 作用描述：音频详情
 */
public class AudioDetailsActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_audio_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("音频详情");
    }

    @Override
    public void initData() {

    }

}
