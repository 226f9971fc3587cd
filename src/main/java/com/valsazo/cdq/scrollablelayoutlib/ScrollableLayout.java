package com.valsazo.cdq.scrollablelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away before the page below it
 * scrolls; the last child (the pager) fills the height, the children between (the tab strip) stay
 * pinned once the header is gone. Scrolling back down reveals the header only when the current
 * page (see {@link #getHelper()}) is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public final ScrollableHelper helper = new ScrollableHelper();
    public OnScrollListener onScrollListener;
    public int maxY;
    public float lastY;
    public float downY;
    public boolean dragging;
    public final int touchSlop;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        View header = getChildAt(0);
        maxY = header.getMeasuredHeight();
        int pinned = 0;
        for (int i = 1; i < count - 1; i++) {
            pinned += getChildAt(i).getMeasuredHeight();
        }
        // The pager takes the whole height below the pinned views, so the layout is taller than the
        // screen by exactly the header height.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View pager = getChildAt(count - 1);
        pager.measure(getChildMeasureSpec(widthMeasureSpec, 0, pager.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - pinned), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height + maxY);
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && wantsScroll(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /** Finger moving up (dy < 0) hides the header; moving down shows it once the page is at its top. */
    public final boolean wantsScroll(float dy) {
        return dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
    }

    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(0, target);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }
}
