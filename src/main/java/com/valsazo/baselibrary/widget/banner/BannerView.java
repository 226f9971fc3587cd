/*
 * Banner layout that inflates its own child views, then listens to its pager to track the current
 * page and keep one delayed message queued on its handler. Each page selection cancels the pending
 * message 0, stores the page index and posts a new message 0 for 5000 ms later, so the countdown
 * restarts on every page change. Static accessors expose the position, items and pager of a given
 * banner.
 */
package com.valsazo.baselibrary.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.valsazo.baselibrary.R;
import com.valsazo.baselibrary.widget.SViewPager;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;

import unnamed.AutoScrollHandler;

/**
 * 广告动画条
 */
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Index of the last page reported by onPageSelected; it stays 0 until the first selection.
     */
    public int position;

    public Handler handler = new AutoScrollHandler(this);

    // 滑动列表
    public ArrayList<Object> items;
    public SViewPager pager;
    public ViewPagerIndicator indicator;

    public BannerView(Context context) {
        super(context);
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static int getPosition(BannerView view) {
        return view.position;
    }

    public static ArrayList getItems(BannerView view) {
        return view.items;
    }

    public static SViewPager getPager(BannerView view) {
        return view.pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clearing first leaves only one pending message 0. For example, selecting pages at 0 s
        // and 3 s delivers one message at 8 s, not one at 5 s.
        handler.removeMessages(0);
        this.position = position;
        handler.sendEmptyMessageDelayed(0, 5000);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner_view, this);
        pager = findViewById(R.id.mBannerPager);
        pager.addOnPageChangeListener(this);
        indicator = findViewById(R.id.indicator_line);
    }

}
