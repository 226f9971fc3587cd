package unnamed;

import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/**
 * A tap on a dict tag (in the bar or in the popup) makes the entry with that label the selected
 * one, redraws the bar so it is highlighted and closes the popup.
 */
public class TagClickListener implements View.OnClickListener {
    public final TestFragment fragment;
    public final TextView tagView;

    public TagClickListener(TestFragment fragment, TextView tagView) {
        this.fragment = fragment;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (fragment.dictItems == null) return;
        String label = tagView.getText().toString();
        for (DictItemBean item : fragment.dictItems) {
            if (label.equals(item.getDesc())) {
                fragment.selectedDict = item;
                break;
            }
        }
        fragment.showDictTags(fragment.dictItems);
        if (fragment.filterPopup != null && fragment.filterPopup.isShowing()) {
            fragment.filterPopup.dismiss();
        }
    }
}
