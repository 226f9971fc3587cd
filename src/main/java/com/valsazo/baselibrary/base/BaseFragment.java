/*
 * Base for Fragmentation fragments that keeps one inflated view per instance. onCreateView builds
 * it once through createView, detaches it from any old parent and rebinds ButterKnife each time,
 * while onDestroyView unbinds. Data loading waits for onLazyInitView, which sets isInitialized and
 * calls initData. Event-bus registration happens in onCreateView and unregistration in onDestroy,
 * both only for classes annotated with BindEventBus.
 */
package com.valsazo.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.SupportFragment;

import unnamed.BindEventBus;
import unnamed.EventBusHelper;

public abstract class BaseFragment extends SupportFragment implements CustomAdapt {
    public View mView = null;
    public Unbinder unbinder;
    public boolean isInitialized = false;
    public Context hostActivity;
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        this.isInitialized = true;
        this.initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MobclickAgent.onEvent(getContext(), getClass().getSimpleName());
        // Later calls, such as when the fragment returns from the back stack, reuse the cached
        // view instead of inflating again.
        if (mView == null) {
            hostActivity = getActivity();
            mView = createView(inflater, container, savedInstanceState);
        }
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBusHelper.getInstance().register(this);
        ViewGroup parent = (ViewGroup) mView.getParent();
        // add this if to check
        if (parent != null) {
            parent.removeView(mView);
        }
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    public abstract void initData();

    public abstract void initView();

    public abstract View createView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBusHelper.getInstance().unregister(this);
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Refreshed here as well, so hostActivity follows the activity the fragment is currently
        // attached to.
        hostActivity = getActivity();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
