package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** Drop-down that holds the dict tags which do not fit in the one-row tag bar. */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
