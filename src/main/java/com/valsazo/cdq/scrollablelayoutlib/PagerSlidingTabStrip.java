/*
 * Builds one text tab per adapter page inside a horizontally scrolling row and draws a short
 * underline that slides between tabs as the pager scrolls. setViewPager registers the inner
 * PageListener and rebuilds the tabs. That listener keeps currentPosition and
 * currentPositionOffset in step with the pager, redraws, restyles the tabs on selection and
 * forwards every callback to the delegate listener. onDraw reads those two fields to place the
 * underline.
 */
package com.valsazo.cdq.scrollablelayoutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One equal-width tab per page title of a ViewPager, with a line under the selected tab. Page
 * changes are passed on to the listener set with setOnPageChangeListener; a tab tap goes to the
 * OnTabClickListener when one is set, else it selects that page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager pager;
    public final PageListener pageListener = new PageListener();
    public ViewPager.OnPageChangeListener delegatePageListener;
    public OnTabClickListener tabClickListener;
    /**
     * Index of the page the underline starts from; during a swipe it is the left page of the pair
     * being scrolled between.
     */
    public int currentPosition;
    /**
     * Fraction in [0, 1) of the way toward the next tab, as reported by the pager.
     */
    public float currentPositionOffset;
    public int selectedColor = Color.parseColor("#1A8C84");
    public int textColor = Color.parseColor("#333333");

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the full width so the weighted tabs share it.
        // Drawing must be enabled because a view group skips onDraw otherwise, and the underline
        // is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing the listener first keeps a repeated call with the same pager from registering
        // it twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // Requires a pager to have been set; a pager with no adapter yields no tabs.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    } else {
                        pager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Selection comes from the pager's current item, not from currentPosition, which may
            // still point at the left page in mid-swipe.
            boolean selected = i == pager.getCurrentItem();
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : textColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Worked example: with the current tab at 100–200, the next tab at 200–300 and an offset
        // of 0.5, the span becomes 150–250. Trimming a third off each side leaves a line from
        // about 183 to 217, two density-scaled pixels tall at the bottom edge. The last tab has no
        // next tab, so it never interpolates.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float inset = (right - left) / 3f;
        float lineHeight = getResources().getDisplayMetrics().density * 2;
        canvas.drawRect(left + inset, getHeight() - lineHeight, right - inset, getHeight(), indicatorPaint);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // The offset is reset so that a selection without scroll callbacks still draws the
            // underline exactly under the chosen tab.
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
