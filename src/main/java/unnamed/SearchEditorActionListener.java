/*
 * Starts a search from the keyboard. The search action, or an Enter key press, stores the trimmed
 * field text as the activity's keyword and then runs the search.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;

/**
 * The keyboard's search key (or Enter) sends the trimmed keyword to the current tab's list.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WisdomSearchActivity activity;

    public SearchEditorActionListener(WisdomSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on ACTION_DOWN, so a key press that sends both a down and an up event
        // searches once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            WisdomSearchActivity.setKeyword(this.activity, v.getText().toString().trim());
            WisdomSearchActivity.runSearch(this.activity);
            // True marks the action as consumed; any other action returns false, so the default
            // handling runs.
            return true;
        }
        return false;
    }
}
