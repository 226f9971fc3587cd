package unnamed;

import android.support.v4.view.ViewPager;

import com.valsazo.cdq.MainActivity;

/**
 * Keeps the bottom tab bar on the page that the main pager shows.
 */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.mTabSegment.getSelectedIndex() != position) {
            activity.mTabSegment.selectTab(position);
        }
    }
}
