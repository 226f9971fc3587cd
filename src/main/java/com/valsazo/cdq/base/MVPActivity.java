/*
 * Base activity holding an optional presenter. The presenter is attached before the base onCreate
 * and detached after the base onDestroy, and a null presenter skips both steps. The cast means T
 * must be a BasePresenter at runtime.
 */
package com.valsazo.cdq.base;

import android.os.Bundle;

import butterknife.Optional;

import com.valsazo.baselibrary.base.BaseActivity;

import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class  MVPActivity<T> extends BaseActivity implements BaseView {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (null != presenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            ((BasePresenter) presenter).detachView();
        }
    }

    @Optional
    public void onBackClick() {
        finish();
    }


}
