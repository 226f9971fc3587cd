/*
 * Sets up process-wide state when the app starts. It stores a static reference to the application,
 * the main thread id and a main-thread Handler. It then installs SmartRefreshLayout's default
 * header, footer and initializer, and configures AutoSize with its dp and sp adaptation turned
 * off.
 */
package com.valsazo.baselibrary;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jessyan.autosize.AutoSizeConfig;

import unnamed.AutoSizeAdaptListener;
import unnamed.RefreshFooterCreator;
import unnamed.RefreshHeaderCreator;
import unnamed.RefreshInitializer;

public class BaseApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs, so getContext and anything built on it, such as ErrorInfo's string
     * lookups, must not be used earlier.
     */
    public static BaseApplication application;
    public static int mainThreadId;
    public static Handler mainHandler = null;

    public static Context getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mainThreadId = android.os.Process.myTid();
        // Created inside onCreate, which runs on the main thread, so the no-argument Handler binds
        // to the main Looper and posts there.
        mainHandler = new Handler();
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator(this));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator(this));
        //设置全局的初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer(new RefreshInitializer(this));
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new AutoSizeAdaptListener(this));
        disableDpSpUnits();
    }

    /**
     * 关闭 dp 和 sp 尺寸的适配
     */
    public final void disableDpSpUnits() {
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false);
    }

}
