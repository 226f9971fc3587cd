/*
 * Shows the listen list screen: it sets the listen title, adds a CourseListFragment made with 0
 * and an empty string into the fragment container, and on a search tap opens SearchActivity.
 * tvTitle is assigned by ListenListActivity_ViewBinding.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

import unnamed.ClassView;

public class ListenListActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    @Override
    public int getContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.listen_title));
        // The fragment is added rather than replaced, so each initView call puts one more
        // CourseListFragment into the container.
        CourseListFragment courseListFragment = CourseListFragment.newInstance(0, "");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, courseListFragment).commit();
    }

    public void onSearchClick() {
        // The title extra repeats the same listen_title string that initView puts on tvTitle.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("title", getString(R.string.listen_title));
        // Search type 1 searches the course list this screen shows; LiveListActivity sends 2
        // instead.
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
