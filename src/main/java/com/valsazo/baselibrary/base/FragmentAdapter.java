/*
 * Feeds a ViewPager from a fixed list of pre-built BaseFragment instances with optional tab
 * titles, on top of FragmentStatePagerAdapter.
 */
package com.valsazo.baselibrary.base;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import unnamed.LogUtil;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragment> mFragments;
    public String[] titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.titles = titles;
    }

    /**
     * Returning null means no saved fragment states are kept for restoration, so pages come back
     * from the list instead.
     */
    @Override
    public Parcelable saveState() {
        // 不保存页面状态
        return null;
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the same instance each time, so a page rebuilt after being destroyed reuses that
        // fragment object.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // 捕获 finishUpdate 中抛出的异常，只记录日志
        try {
            super.finishUpdate(container);
        } catch (Exception ex) {
            LogUtil.warn("FragmentAdapter", "Catch the Exception in FragmentPagerAdapter.finishUpdate");
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is set it needs an entry for every position below getCount, or indexing
        // fails; without titles every tab gets empty text.
        if (titles != null) return titles[position];
        return "";
    }

}
