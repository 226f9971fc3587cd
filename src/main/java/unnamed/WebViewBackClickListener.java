/*
 * The ClickListener base calls doClick, which calls WebViewActivity.onBackClick without the view.
 * What going back means is decided entirely by the activity.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.WebViewActivity;
import com.valsazo.cdq.mvp.ui.activity.WebViewActivity_ViewBinding;

public class WebViewBackClickListener extends ClickListener {
    public final WebViewActivity_ViewBinding binding;
    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity_ViewBinding binding, WebViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
