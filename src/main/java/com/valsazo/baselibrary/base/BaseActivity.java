/*
 * Base for screens built on Fragmentation's SupportActivity. onCreate logs a MobclickAgent event
 * named after the concrete class, inflates the subclass's layout, binds ButterKnife, optionally
 * registers with the event bus, then calls initView, setStatusBar and initData in that order.
 * onDestroy undoes the event-bus registration and the view binding. A single reusable
 * LoadingDialog is shown and dismissed through helpers that first check the activity is still
 * alive.
 */
package com.valsazo.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.internal.CustomAdapt;
import me.yokeyword.fragmentation.SupportActivity;

import unnamed.BindEventBus;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.NavigationBarHelper;
import unnamed.StatusBarColorHelper;
import unnamed.StatusBarUtils;

public abstract class BaseActivity extends SupportActivity implements CustomAdapt {
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    public Context context;
    /**
     * Paging start values for subclasses, page 1 with 10 items; nothing here changes them.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    public void dismissLoadingDialog() {
        if (loadingDialog != null && isValidContext(this)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The cast assumes an Activity is passed. isDestroyed only exists from API 17
     * (JELLY_BEAN_MR1), so older devices rely on isFinishing alone.
     */
    public boolean isValidContext(Context ctx) {
        Activity aty = (Activity) ctx;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            if (aty.isDestroyed() || aty.isFinishing()) {
                return false;
            } else {
                return true;
            }
        }
        return !aty.isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, getClass().getSimpleName());
        // The layout must be set before ButterKnife.bind, which looks up the views it injects.
        this.setContentView(getContentView());
        this.unbinder = ButterKnife.bind(this);
        context = this;
        // Registration is opt-in through the BindEventBus annotation; onDestroy checks the same
        // annotation, so only registered instances are unregistered.
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBusHelper.getInstance().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NavigationBarHelper.init(getApplication());
        }
        this.initView(savedInstanceState);
        // 设置状态栏
        setStatusBar();
        this.initData();
    }

    public abstract int getContentView();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBusHelper.getInstance().unregister(this);
        if (this.unbinder != null) this.unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * In AutoSize, returning 0 falls back to the globally configured design size, and false from
     * isBaseOnWidth adapts on height rather than width.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public void setStatusBar() {
        StatusBarColorHelper statusBar = StatusBarColorHelper.create(this);
        statusBar.setStatusBarColor(Color.parseColor("#ffffff"));
        statusBar.apply();
        StatusBarUtils.applyStatusBarPadding(this);
    }

    public void showLoadingDialog() {
        // An existing dialog is dismissed and shown again rather than replaced, so at most one
        // LoadingDialog exists per activity; the cancel argument of the other overload only
        // applies when the dialog is first created.
        if (isValidContext(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            } else {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(boolean cancel) {
        if (isValidContext(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context, cancel);
            } else {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }
    }

    public void startActivity(Class aty) {
        startActivity(new Intent(this, aty));
    }

    public void showToast(String msg) {
        unnamed.ToastUtil.showToast(msg);
    }
}
