/*
 * Main screen with four bottom tabs, each bound to one of four fragments in a non-swipeable pager.
 * Views are filled in by MainActivity_ViewBinding before initData runs. initData builds the tabs
 * first, then creates the pager and links the tab bar to it. setupWithViewPager(mPager, false)
 * keeps the tabs added here instead of building them from adapter titles, so tab i selects page i.
 * The tab order and the fragment order must therefore match.
 */
package com.valsazo.cdq;

import android.os.Bundle;

import com.valsazo.baselibrary.base.BaseFragment;
import com.valsazo.baselibrary.base.FragmentAdapter;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanFragment;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassView;
import unnamed.MainPageChangeListener;
import unnamed.ResUtils;

public class MainActivity extends MVPActivity implements ClassView {

    public QMUITabSegment mTabSegment;
    public QMUIViewPager mPager;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Tabs must already be added when setupViewPager links the tab bar to the pager, because
        // the link is made without adapter titles.
        setupTabs();
        setupViewPager();
    }

    /**
     * Returns a new list on each call, in the order class, resources, plan, mine, which matches
     * the tab order in setupTabs.
     */
    public final List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ClassFragment());
        fragments.add(new ResourcesFragment());
        fragments.add(new PlanFragment());
        fragments.add(new MineFragment());
        return fragments;
    }

    public final void setupViewPager() {
        FragmentAdapter tabPageAdapter = new FragmentAdapter(getSupportFragmentManager(), createFragments());
        // With four pages, a limit of 3 keeps every page within range of the current one: page 0
        // retains pages 1 to 3. No fragment view is torn down on tab switches.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(tabPageAdapter);
        // Page changes then come only from tab selection or code, not from swipes.
        mPager.setSwipeable(false);
        mTabSegment.setupWithViewPager(mPager, false);
        mPager.addOnPageChangeListener(new MainPageChangeListener(this));

    }

    public final void setupTabs() {
        int normalColor = ResUtils.getColor(R.color.tab_normal);
        int selectColor = ResUtils.getColor(R.color.tab_select);

        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);

        // The final false leaves the normal and selected drawables as drawn rather than tinting
        // them with the colours set above.
        QMUITabSegment.Tab class_tab = new QMUITabSegment.Tab(ResUtils.getDrawable(R.mipmap.tab_class), ResUtils.getDrawable(R.mipmap.tab_class_selected), "大师课堂", false);
        QMUITabSegment.Tab resources_tab = new QMUITabSegment.Tab(ResUtils.getDrawable(R.mipmap.tab_resources), ResUtils.getDrawable(R.mipmap.tab_resources_selected), "资源链接", false);
        QMUITabSegment.Tab plan_tab = new QMUITabSegment.Tab(ResUtils.getDrawable(R.mipmap.tab_plan), ResUtils.getDrawable(R.mipmap.tab_plan_selected), "航海计划", false);
        QMUITabSegment.Tab mine_tab = new QMUITabSegment.Tab(ResUtils.getDrawable(R.mipmap.tab_me), ResUtils.getDrawable(R.mipmap.tab_me_selected), "我的", false);

        mTabSegment.addTab(class_tab)
                .addTab(resources_tab)
                .addTab(plan_tab)
                .addTab(mine_tab);
    }





}
