/*
 * Sets up process-wide services when the application starts: crash reporting, analytics, image
 * loading and HTTP, in that order. It also exposes itself through a static field. Crash reporting,
 * analytics logging and HTTP debug mode all follow GlobalConfig.isDebug, which comes from the
 * installed package's debuggable flag.
 */
package com.valsazo.cdq;

import android.graphics.Bitmap;

import com.valsazo.baselibrary.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.DiskCache;
import unnamed.DiskCookieJar;
import unnamed.HttpDefaults;
import unnamed.HttpSettings;
import unnamed.HttpUtils;
import unnamed.ImageLoader;
import unnamed.ImageLoaderOptions;
import unnamed.SslHandler;
import unnamed.SslUtils;
import unnamed.MemoryCacheParamsSupplier;

public class App extends BaseApplication {
    public static App instance;


    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned after super.onCreate() and before the init calls, so it stays null
        // until the framework runs onCreate.
        instance = this;

        initCrashReport();
        initAnalytics();
        initImageLoader();
        initNetwork();

    }

    public final void initCrashReport(){
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", GlobalConfig.isDebug);//注册APPID
    }

    public final void initImageLoader(){
        DiskCache.Builder diskCacheBuilder = DiskCache.builder(this);
        // The L suffix keeps the product in long arithmetic: 100 × 1024 × 1024 = 104,857,600
        // bytes.
        diskCacheBuilder.maxSize(100L * 1024 * 1024);//缓存100Mb
        DiskCache diskCache = diskCacheBuilder.build();
        MemoryCacheParamsSupplier memoryCache = new MemoryCacheParamsSupplier(this);//弱引用缓存
        ImageLoaderOptions.Builder optionsBuilder = ImageLoaderOptions.builder(this);
        optionsBuilder.memoryCache(memoryCache);
        optionsBuilder.diskCache(diskCache);
        // RGB_565 uses 2 bytes per pixel and drops the alpha channel, so a 1000×1000 image takes
        // about 2 MB instead of the 4 MB of ARGB_8888, and transparent areas are not kept.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        ImageLoader.init(this, optionsBuilder.build());
    }

    public final void initNetwork(){
        try {
            // Any exception from installing the SSL handler is dropped, so network setup always
            // continues to the client build below.
            HttpUtils.ssl(new SslHandler(this));
        } catch (Exception e) {
        }
        // getExternalCacheDir() returns null when shared storage is unavailable; new File(null,
        // name) then yields the relative path "RxHttpCookie".
        File httpCacheDirectory = new File(getExternalCacheDir(), "RxHttpCookie");

        // OkHttp's sslSocketFactory(factory, trustManager) needs both values, so they are taken
        // together from one SslParams.
        SslUtils.SslParams sslParams = SslUtils.getSslParams();
        // Built on the default client, so its token header and host check stay.
        OkHttpClient okHttpClient = HttpDefaults.get().newBuilder()
                .cookieJar(new DiskCookieJar(httpCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .build();
        // The client is registered first and debug mode is set afterwards from the same flag used
        // by crash reporting and analytics.
        HttpSettings.init(okHttpClient);
        HttpSettings.setDebug(GlobalConfig.isDebug);

    }

    /**
     * The two null arguments leave the channel and push secret unset.
     */
    public final void initAnalytics(){
        // 初始化SDK
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);


        // 页面收集模式：自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 普通事件和错误统计事件合并发送
        UMConfigure.setProcessEvent(true);

        // 调试版本开启日志
        UMConfigure.setLogEnabled(GlobalConfig.isDebug);

    }

}
