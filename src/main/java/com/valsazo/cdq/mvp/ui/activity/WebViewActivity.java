/*
 * Shows a web page in a WebView inside an activity, taking the address and page title from the
 * launching intent. initView reads the extras and configures the WebView, and initData then loads
 * the address. initWebView must therefore have run before initData, or the webView field is still
 * null. Back presses walk the page history before closing the screen, and every close reports
 * RESULT_OK to the caller.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;

import unnamed.WebChromeClientImpl;
import unnamed.WebViewClientImpl;
import unnamed.WebViewKeyListener;

public class WebViewActivity extends BaseActivity {
    public WebView webView;
    public TextView tvTitle;
    /**
     * Keeps this initial value when the intent carries no "url" extra.
     */
    public String url = "";
    public String title;

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void finish() {
        // This runs on every finish, including the back button and onBackClick, so the caller
        // always receives RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Goes back one page while history exists; the activity closes only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        initWebView();
    }

    public final void initWebView() {
        webView = findViewById(R.id.webview);
        WebSettings webSetting = webView.getSettings();
        // Lets page media start without a tap.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSavePassword(false);
        // Pages are fetched from the network each time rather than from the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.setOnKeyListener(new WebViewKeyListener(this));
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        webView.destroy();
    }

    // Static accessors for code outside this class
    public static String setUrl(WebViewActivity activity, String url) {
        // Stores and returns the passed url. The page is not reloaded here, because only initData
        // calls loadUrl, so the new value takes effect on a later load.
        activity.url = url;
        return url;
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    public static String getPageTitle(WebViewActivity activity) {
        return activity.title;
    }
}
