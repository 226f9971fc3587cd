/*
 * Page listener for the video detail pager; it points the ScrollableLayout's helper at the
 * fragment now shown, so nested scrolling follows the visible page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

import java.util.List;

/** Makes the selected page the scroll container of the detail screen's ScrollableLayout. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VideoDetailsActivity activity;
    public final List fragments;

    public PageChangeListener(VideoDetailsActivity activity, List fragments) {
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public void onPageSelected(int position) {
        // Each entry in fragments must implement FragmentCallback.ScrollContainer and line up with
        // pager positions, or the cast or get throws.
        activity.mScrollLayout.getHelper().setCurrentContainer((FragmentCallback.ScrollContainer) fragments.get(position));
    }
}
