/*
 * Links the video details tab strip to its pager: tapping a tab shows the pager page at the same
 * position.
 */
package unnamed;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.scrollablelayoutlib.PagerSlidingTabStrip;

/** A tapped tab selects its page. */
public class TabClickListener implements PagerSlidingTabStrip.OnTabClickListener {
    public final VideoDetailsActivity activity;

    public TabClickListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
