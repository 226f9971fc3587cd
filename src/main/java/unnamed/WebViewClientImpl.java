package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valsazo.cdq.mvp.ui.activity.WebViewActivity;

/**
 * Opens followed links inside the page's own WebView and remembers the address.
 */
public class WebViewClientImpl extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewActivity.getWebView(activity).loadUrl(WebViewActivity.setUrl(activity, url));
        return true;
    }
}
