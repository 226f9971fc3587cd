// Replaces QMUI Android 1.x (com.qmuiteam:qmui), which has no served pre-AndroidX build.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs (icon over text). Tapping a tab selects it and moves the ViewPager set
 * by setupWithViewPager; paging the ViewPager selects the matching tab.
 */
public class QMUITabSegment extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private int mDefaultNormalColor = 0xff666666;
    private int mDefaultSelectedColor = 0xff2ec5a3;
    private int mSelectedIndex = -1;
    private ViewPager mViewPager;

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private final boolean dynamicChangeIconColor;
        private int normalColor;
        private int selectedColor;
        View view;
        ImageView iconView;
        TextView textView;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }

        public CharSequence getText() {
            return text;
        }
    }

    /**
     * The attribute set is only passed to LinearLayout: colors come from the fixed defaults above
     * and text size from createTabView. QMUI reads the tab styling (colors, indicator, sizes) from
     * its XML attributes.
     */
    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultNormalColor(int color) {
        mDefaultNormalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        mDefaultSelectedColor = color;
    }

    public QMUITabSegment addTab(Tab tab) {
        tab.normalColor = mDefaultNormalColor;
        tab.selectedColor = mDefaultSelectedColor;
        mTabs.add(tab);
        addView(createTabView(tab, mTabs.size() - 1), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    private View createTabView(Tab tab, final int index) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        tab.iconView = new ImageView(getContext());
        if (tab.normalIcon != null) item.addView(tab.iconView);
        tab.textView = new TextView(getContext());
        tab.textView.setGravity(Gravity.CENTER);
        tab.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        item.addView(tab.textView);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        tab.view = item;
        bindTab(tab, false);
        return item;
    }

    private void bindTab(Tab tab, boolean selected) {
        tab.textView.setText(tab.text);
        tab.textView.setTextColor(selected ? tab.selectedColor : tab.normalColor);
        Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
        if (icon != null) {
            if (tab.dynamicChangeIconColor) {
                icon = icon.mutate();
                icon.setTint(selected ? tab.selectedColor : tab.normalColor);
            }
            tab.iconView.setImageDrawable(icon);
        }
        tab.view.setSelected(selected);
    }

    /** Rebinds every tab view from its Tab. */
    public void notifyDataChanged() {
        for (int i = 0; i < mTabs.size(); i++) bindTab(mTabs.get(i), i == mSelectedIndex);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) return;
        mSelectedIndex = index;
        notifyDataChanged();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) mViewPager.setCurrentItem(index, false);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Nullable
    public Tab getTab(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    /** useAdapterTitle=true rebuilds the tabs from the adapter's page titles; false keeps the added tabs. */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            removeAllViews();
            // The tabs are built from the adapter's titles only here. QMUI also registers a data
            // set observer on the PagerAdapter and rebuilds the tabs when the adapter's data
            // changes.
            for (int i = 0; i < adapter.getCount(); i++) addTab(new Tab(adapter.getPageTitle(i)));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager != null && position != mSelectedIndex) selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }
}
