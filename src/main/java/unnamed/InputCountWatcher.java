/*
 * TextWatcher that rewrites a counter label after each edit. Exactly one of its two host fields is
 * set, depending on the constructor used, and afterTextChanged reads tvInputCount from that host.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valsazo.cdq.mvp.ui.activity.FeedbackActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesAddActivity;

/**
 * Shows the number of characters typed into the feedback text or the resource introduction in
 * the host's tvInputCount.
 */
public class InputCountWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final ResourcesAddActivity addActivity;

    public InputCountWatcher(FeedbackActivity activity) {
        this.activity = activity;
        this.addActivity = null;
    }

    public InputCountWatcher(ResourcesAddActivity activity) {
        this.activity = null;
        this.addActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // activity is checked first. When it is null, the ResourcesAddActivity constructor was
        // used, so addActivity is non-null here.
        android.widget.TextView count = activity != null ? activity.tvInputCount : addActivity.tvInputCount;
        if (count != null) {
            // Counts the UTF-16 chars of the whole text, so "abc" shows 3. The label is skipped
            // while the host's view field is still null.
            count.setText(String.valueOf(s.length()));
        }
    }
}
