/*
 * Generic keyword search screen whose result list depends on the type extra: 1 shows
 * CourseListFragment with courseType, 2 LiveListFragment and 4 PlanListFragment. initView reads
 * title, type and courseType from the intent, then wires the keyboard search action. That action
 * stores the trimmed keyword and calls showFragment, which swaps in a freshly built list fragment
 * for it.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.baselibrary.base.BaseFragment;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanListFragment;

import unnamed.ClassView;
import unnamed.ActivityNavigator;

public class SearchActivity extends MVPActivity<Object> implements ClassView {

    public String title;
    /**
     * Stays 0 when the extra is absent; only 1, 2 and 4 choose a fragment in showFragment.
     */
    public int type;
    public int courseType;
    public String keyword;

    public TextView tvTitle;

    public EditText etSearch;

    public BaseFragment fragment;

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if(getIntent()!=null&&getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        if(getIntent()!=null&&getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type",0);
        }
        if(getIntent()!=null&&getIntent().hasExtra("courseType")){
            courseType = getIntent().getIntExtra("courseType",0);
        }
        // Without a title extra, title is still null when it reaches the title view.
        tvTitle.setText(title);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Every search builds a new fragment, and an empty keyword is passed through
                // unchanged.
                keyword = v.getText().toString().trim();
                showFragment();
                return true;
            }
            return false;
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        ActivityNavigator.showSoftInput(etSearch);
    }

    @Override
    public void initData() {

    }

    public final void showFragment(){
        // Any other type leaves fragment unchanged. If it is still null on the first search, the
        // replace call receives null.
        switch (type){
            case 1:
                fragment = CourseListFragment.newInstance(courseType, keyword);
                break;
            case 2:
                fragment = LiveListFragment.newInstance(keyword);
                break;
            case 4:
                fragment = PlanListFragment.newInstance(keyword);
                break;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commit();
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_clear:
                etSearch.getText().clear();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
