package unnamed;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.valsazo.cdq.R;

/**
 * Restyles a file-type tab's custom view as the tab setup does: selected 16sp #1A8C84, others 14sp #666666.
 */
final class WisdomTabStyle {
    static void apply(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) return;
        TextView tvName = tab.getCustomView().findViewById(R.id.item_name);
        tvName.setTextSize(selected ? 16 : 14);
        tvName.setTextColor(Color.parseColor(selected ? "#1A8C84" : "#666666"));
    }
}
