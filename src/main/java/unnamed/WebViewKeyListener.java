/*
 * Returns true only when the WebView itself used the key. Every other key, and back with no
 * history left, returns false and is handled as usual.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.valsazo.cdq.mvp.ui.activity.WebViewActivity;

/**
 * The back key steps back through the page history while there is one.
 */
public class WebViewKeyListener implements View.OnKeyListener {
    public final WebViewActivity activity;

    public WebViewKeyListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        WebView webView = WebViewActivity.getWebView(activity);
        // Only ACTION_DOWN steps back, so one press goes back one page and the matching ACTION_UP
        // falls through to false. With no history, false lets the activity handle back, for
        // example by closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
