/*
 * Backs a ViewPager with a caller-supplied fragment list and a parallel title list, so page n is
 * fragments.get(n) titled titles.get(n). Both lists are kept by reference. The page count comes
 * from fragments alone, so titles needs at least as many entries or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valsazo.cdq.mvp.ui.fragment.ScrollAbleFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<ScrollAbleFragment> fragments;
    public List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<ScrollAbleFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
