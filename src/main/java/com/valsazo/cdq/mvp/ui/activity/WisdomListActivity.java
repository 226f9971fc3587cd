/*
 * Shows a tabbed list of documents split by file type, with one tab per type fetched from the
 * server plus a leading tab for all types. initView reads the starting tab from the intent, and
 * initData requests the type list. The request's success handler builds the tabs and pages, while
 * failures reach handleError through the error consumer. The pageIndex field decides which tab
 * starts highlighted and selected, and it is passed on to the search screen.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseFragment;
import com.valsazo.baselibrary.base.FragmentAdapter;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.mvp.ui.fragment.WisdomListFragment;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.Logger;
import unnamed.WisdomListErrorConsumer;
import unnamed.WisdomListPageChangeListener;
import unnamed.WisdomListTabSelectedListener;

public class WisdomListActivity extends MVPActivity<Object> implements ClassView {
    public TextView tvTitle;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    /**
     * The tab position to show; it stays 0 when the intent has no "pageIndex" extra.
     */
    public int pageIndex;

    @Override
    public int getContentView() {
        return R.layout.activity_wisdom_list;
    }

    @Override
    public void initData() {
        // 从字典项中获取文件类型信息
        HttpRequest.create(Url.dictitem)
                .add("label", "fileType")
                .asList(DictItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Both lists are filled in step, so position i in each refers to the same tab.
                    // For example, two items with ids 5 and 7 give ids [0, 5, 7] and three titles.
                    List<Integer> categoryIds = new ArrayList<>();
                    List<String> categories = new ArrayList<>();
                    // id 0 is the leading "all" tab
                    categoryIds.add(0);
                    categories.add("全部");
                    for (DictItemBean itemBean : response) {
                        categoryIds.add(itemBean.getId());
                        categories.add(itemBean.getDesc());
                    }
                    // The id list drives one page per id, while the titles become the tab labels.
                    setupTabs(categoryIds, categories.toArray(new String[categories.size()]));
                }, new WisdomListErrorConsumer(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("pageIndex")) {
            pageIndex = getIntent().getIntExtra("pageIndex", 0);
        }
        tvTitle.setText(getString(R.string.wisdom_title));
    }

    public void onSearchClick() {
        Intent toSearch = new Intent(this, WisdomSearchActivity.class);
        // Opens search on the same tab position the user is viewing.
        toSearch.putExtra("pageIndex", pageIndex);
        startActivity(toSearch);
    }

    public void handleError(ErrorInfo errorInfo) throws Exception {
        Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
        // Logs the message, then passes the code, the message and this activity on for handling.
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }

    public final void setupTabs(List<Integer> categoryIds, String[] categories) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), createFragments(categoryIds), categories);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new WisdomListPageChangeListener(this));
        // This call creates the tabs, so custom tab views can only be set after it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = View.inflate(this, R.layout.tab_item, null);
                TextView tvName = view.findViewById(R.id.item_name);
                tvName.setText(categories[i]);
                // Only the tab at pageIndex starts larger and in the highlight color; the rest use
                // the smaller default style. With pageIndex 1, the second tab gets size 16.
                if (i == pageIndex) {
                    tvName.setTextSize(16);
                    tvName.setTextColor(Color.parseColor("#1A8C84"));
                } else {
                    tvName.setTextSize(14);
                    tvName.setTextColor(Color.parseColor("#666666"));
                }
                tab.setCustomView(view);
            }
        }
        mTabLayout.addOnTabSelectedListener(new WisdomListTabSelectedListener(this));
        // Passing false jumps to the page without a scroll animation.
        mViewPager.setCurrentItem(pageIndex, false);
    }

    public final List<BaseFragment> createFragments(List<Integer> categoryIds) {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int id : categoryIds) {
            // Each page gets its category id, an empty second argument and false as the third; the
            // search screen passes true there instead.
            fragments.add(WisdomListFragment.newInstance(id, "", false));
        }
        return fragments;
    }

    public static int setPageIndex(WisdomListActivity instance, int pageIndex) {
        // Returns the value it assigned.
        return instance.pageIndex = pageIndex;
    }
}
