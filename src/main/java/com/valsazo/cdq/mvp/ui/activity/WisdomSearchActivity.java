/*
 * Searches documents by keyword inside tabs split by file type, with one tab per type fetched from
 * the server plus a leading all-types tab. initView reads the starting tab, wires the search
 * field's editor action and raises the keyboard. initData fetches the types and builds one page
 * per type. The fragments list, pageIndex and keyword are shared state: searchCurrentFragment
 * sends the keyword to the fragment at pageIndex, so the tabs must be built first. Static
 * accessors let outside code read and set this state.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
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
import unnamed.SearchEditorActionListener;
import unnamed.WisdomSearchErrorConsumer;
import unnamed.WisdomSearchPageChangeListener;
import unnamed.WisdomSearchTabSelectedListener;

public class WisdomSearchActivity extends MVPActivity<Object> implements ClassView {
    public TextView tvTitle;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public EditText etSearch;
    /**
     * The starting and current tab position; it is 0 unless the intent passes "pageIndex".
     */
    public int pageIndex;
    public String keyword;
    /**
     * Filled by createFragments and indexed by tab position in searchCurrentFragment.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_wisdom_search;
    }

    @Override
    public void initData() {
        // 从字典项中获取文件类型信息
        HttpRequest.create(Url.dictitem)
                .add("label", "fileType")
                .asList(DictItemBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // The lists are built in step, so position i in both names the same tab. Ids 3
                    // and 4 from the server give [0, 3, 4].
                    List<Integer> categoryIds = new ArrayList<>();
                    List<String> categories = new ArrayList<>();
                    // id 0 is the leading "all" tab
                    categoryIds.add(0);
                    categories.add("全部");
                    for (DictItemBean itemBean : response) {
                        categoryIds.add(itemBean.getId());
                        categories.add(itemBean.getDesc());
                    }
                    setupTabs(categoryIds, categories.toArray(new String[categories.size()]));
                }, new WisdomSearchErrorConsumer(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().hasExtra("pageIndex")) {
            pageIndex = getIntent().getIntExtra("pageIndex", 0);
        }
        tvTitle.setText(getString(R.string.wisdom_title));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus is requested before the keyboard is shown, so typed text goes straight into the
        // search field.
        etSearch.requestFocus();
        ActivityNavigator.showKeyboard(etSearch);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clears the text in place; no search is started here.
                etSearch.getText().clear();
                break;
            case R.id.tv_cancel:
                // Cancel closes the screen.
                finish();
                break;
            default:
        }
    }

    public void handleError(ErrorInfo errorInfo) throws Exception {
        Logger.log("dev", "errorMsg: " + errorInfo.getMessage());
        ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this);
    }

    public final void setupTabs(List<Integer> categoryIds, String[] categories) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), createFragments(categoryIds), categories);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new WisdomSearchPageChangeListener(this));
        // This call creates the tabs, so custom tab views must be set after it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = View.inflate(this, R.layout.tab_item, null);
                TextView tvName = view.findViewById(R.id.item_name);
                tvName.setText(categories[i]);
                // The tab at pageIndex starts highlighted at size 16; the others use size 14.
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
        mTabLayout.addOnTabSelectedListener(new WisdomSearchTabSelectedListener(this));
        // Selects the starting page without animation.
        mViewPager.setCurrentItem(pageIndex, false);
    }

    public final List<BaseFragment> createFragments(List<Integer> categoryIds) {
        // Appends to the shared fragments field and returns that same list, so the adapter and
        // searchCurrentFragment index the same objects.
        for (int id : categoryIds) {
            // Passing true as the third argument is what sets these pages apart from the list
            // screen's pages.
            fragments.add(WisdomListFragment.newInstance(id, "", true));
        }
        return fragments;
    }

    public static int setPageIndex(WisdomSearchActivity instance, int pageIndex) {
        return instance.pageIndex = pageIndex;
    }

    public static void runSearch(WisdomSearchActivity instance) {
        // Delegates to searchCurrentFragment.
        instance.searchCurrentFragment();
    }

    public static String setKeyword(WisdomSearchActivity instance, String keyword) {
        return instance.keyword = keyword;
    }

    public static String getKeyword(WisdomSearchActivity instance) {
        return instance.keyword;
    }

    // Passes the current keyword to the fragment of the selected tab
    public final void searchCurrentFragment() {
        // Throws if called before the tabs are built, because the list is still empty. With
        // pageIndex 2 and ids [0, 3, 4], the fragment for id 4 gets the keyword.
        WisdomListFragment fragment = (WisdomListFragment) fragments.get(pageIndex);
        fragment.setKeyword(keyword);
    }

    public static List getFragments(WisdomSearchActivity instance) {
        // Returns the live list, not a copy.
        return instance.fragments;
    }

    public static int getPageIndex(WisdomSearchActivity instance) {
        return instance.pageIndex;
    }
}
