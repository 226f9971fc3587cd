/*
 * Restyles tabs on the file list screen through WisdomTabStyle.apply, with true for the newly
 * selected tab and false for the one left; reselecting does nothing.
 * WisdomSearchTabSelectedListener behaves the same way.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.valsazo.cdq.mvp.ui.activity.WisdomListActivity;

/**
 * Moves the highlight to the selected file-type tab.
 */
public class WisdomListTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WisdomListActivity activity;

    public WisdomListTabSelectedListener(WisdomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        WisdomTabStyle.apply(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        WisdomTabStyle.apply(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
