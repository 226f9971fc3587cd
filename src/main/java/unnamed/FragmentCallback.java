package unnamed;

import android.view.View;

/**
 * Callbacks from the detail screen's pages. ScrollContainer is what ScrollableLayout asks for the
 * page's own scrolling view.
 */
public interface FragmentCallback {
    interface ScrollContainer {
        View getScrollableView();
    }
}
