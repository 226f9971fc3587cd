/*
 * Runs when the search pager settles on a page. It stores the index, then compares the activity's
 * keyword with the keyword field of that page's WisdomListFragment. A page that has not been
 * loaded takes the keyword for its first load; a loaded one is searched again.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;

/**
 * Keeps pageIndex on the page shown and gives that page's list the current keyword.
 */
public class WisdomSearchPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final WisdomSearchActivity activity;

    public WisdomSearchPageChangeListener(WisdomSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        WisdomSearchActivity.setPageIndex(this.activity, position);
        String keyword = WisdomSearchActivity.getKeyword(this.activity);
        // Looked up with the index just stored, and cast, so every page in the pager must be a
        // WisdomListFragment.
        WisdomListFragment fragment = (WisdomListFragment) WisdomSearchActivity.getFragments(this.activity)
                .get(WisdomSearchActivity.getPageIndex(this.activity));
        // Null and empty count as the same keyword, so null against "" also returns early and
        // nothing is reloaded.
        if (TextUtils.equals(keyword, fragment.keyword) || (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(fragment.keyword))) {
            return;
        }
        if (fragment.adapter == null) {
            // Not loaded yet: its first load takes the keyword.
            fragment.keyword = keyword;
        } else {
            WisdomSearchActivity.runSearch(this.activity);
        }
    }
}
