/*
 * Tab listener for the search screen: the selected and unselected tabs pass through
 * WisdomTabStyle.apply with true or false, and reselecting does nothing. It matches
 * WisdomListTabSelectedListener, so a style change for both belongs in WisdomTabStyle.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.valsazo.cdq.mvp.ui.activity.WisdomSearchActivity;

/**
 * Moves the highlight to the selected file-type tab.
 */
public class WisdomSearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WisdomSearchActivity activity;

    public WisdomSearchTabSelectedListener(WisdomSearchActivity activity) {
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
