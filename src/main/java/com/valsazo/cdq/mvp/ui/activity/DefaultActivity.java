/*
 * Screen that only inflates activity_default; initView and initData do no work.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;

import unnamed.ClassView;

public class DefaultActivity extends MVPActivity<Object> implements ClassView {

    @Override
    public int getContentView() {
        return R.layout.activity_default;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

}
