package unnamed;

import android.support.v4.view.ViewPager;

import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;

/**
 * Keeps the activity's pageIndex on the page shown, so search opens on the same tab.
 */
public class WisdomListPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final WisdomListActivity activity;

    public WisdomListPageChangeListener(WisdomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        WisdomListActivity.setPageIndex(this.activity, position);
    }
}
