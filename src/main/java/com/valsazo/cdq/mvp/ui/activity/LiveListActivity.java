/*
 * Shows the live list screen: it sets the live title, adds a LiveListFragment made with an empty
 * string into the fragment container, and on a search tap opens SearchActivity marked as a live
 * search. tvTitle is assigned by LiveListActivity_ViewBinding.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;

import unnamed.ClassView;

public class LiveListActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.live_title));
        LiveListFragment liveListFragment = LiveListFragment.newInstance("");
        // Each call to initView adds another fragment, because add is used rather than replace.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, liveListFragment).commit();
    }

    public void onSearchClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        // The title extra is the same live_title string that is shown in tvTitle.
        intent.putExtra("title", getString(R.string.live_title));
        // Search type 2 marks a live-list search; ListenListActivity uses 1.
        intent.putExtra("type", 2);
        startActivity(intent);
    }
}
