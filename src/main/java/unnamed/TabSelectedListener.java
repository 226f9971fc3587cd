package unnamed;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/**
 * Colours the selected tab's label and loads the dict tags for the filter bar; an unselected
 * tab goes back to grey.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TestFragment fragment;

    public TabSelectedListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        color(tab, fragment.getResources().getColor(R.color.select_color));
        TestFragment.accessLoadDictItems(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        color(tab, Color.parseColor("#666666"));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void color(TabLayout.Tab tab, int color) {
        View view = tab.getCustomView();
        // The custom view is set after the listener is attached; until then there is no label.
        if (view != null) {
            ((TextView) view.findViewById(R.id.item_name)).setTextColor(color);
        }
    }
}
