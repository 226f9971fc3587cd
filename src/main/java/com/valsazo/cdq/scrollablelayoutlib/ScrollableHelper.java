package com.valsazo.cdq.scrollablelayoutlib;

import android.view.View;

import unnamed.FragmentCallback;

/**
 * Knows the page that ScrollableLayout currently shows, so the layout can tell whether that page's
 * list is scrolled to its top.
 */
public class ScrollableHelper {
    public FragmentCallback.ScrollContainer currentContainer;

    public void setCurrentContainer(FragmentCallback.ScrollContainer container) {
        this.currentContainer = container;
    }

    public View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /** True when the current page has no scrolling view or its content is at the top. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
