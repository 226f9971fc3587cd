package unnamed;

import android.widget.PopupWindow;

import com.valsazo.cdq.mvp.ui.fragment.TestFragment;

/** When the filter popup closes, the fragment drops it; the next "more" tap builds a new one. */
public class FilterDismissListener implements PopupWindow.OnDismissListener {
    public final TestFragment fragment;

    public FilterDismissListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.filterPopup = null;
    }
}
