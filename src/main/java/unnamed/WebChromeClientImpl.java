/*
 * Runs each time the WebView reports a title: it calls the base implementation first, then writes
 * the chosen text into WebViewActivity's tvTitle.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valsazo.cdq.mvp.ui.activity.WebViewActivity;

/**
 * Shows the title passed by the caller, or else the page's own title.
 */
public class WebChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // If tvTitle is null, the title is dropped. If getPageTitle is null or empty, the page's
        // reported title is shown instead.
        if (activity.tvTitle != null) {
            String pageTitle = WebViewActivity.getPageTitle(activity);
            activity.tvTitle.setText(TextUtils.isEmpty(pageTitle) ? title : pageTitle);
        }
    }
}
