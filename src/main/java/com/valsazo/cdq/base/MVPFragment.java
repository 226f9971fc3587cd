/*
 * Fragment counterpart of MVPActivity. The presenter is attached and initView runs before the base
 * onViewCreated. On destroy, the presenter is detached and set to null before the base onDestroy,
 * so a reused instance has no presenter until one is assigned again.
 */
package com.valsazo.cdq.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valsazo.baselibrary.base.BaseFragment;

import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class MVPFragment<T> extends BaseFragment implements BaseView {
    public T presenter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {


        if (null != presenter) {
            ((BasePresenter) presenter).attachView(this);
        }

        // initView runs before the base class's onViewCreated, so subclass views are set up first.
        initView();

        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onDestroy() {
        if (null != presenter) {
            ((BasePresenter) presenter).detachView();
        }
        presenter = null;
        super.onDestroy();
    }
}
