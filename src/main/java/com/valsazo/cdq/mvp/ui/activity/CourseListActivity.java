/*
 * Course list screen. It reads a type from the intent, sets its title by that type, and hosts a
 * CourseListFragment created with the same type. The search action opens SearchActivity with a
 * matching title and type.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.mvp.ui.fragment.CourseListFragment;

import unnamed.ClassView;

/**
 * 作用描述：课程列表
 */
public class CourseListActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    public int type = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        if (getIntent() != null && getIntent().hasExtra("type")) {

            type = getIntent().getIntExtra("type", 0);
        }

        // Only types 1 and 2 set a title. Any other value, including the default 0, leaves tvTitle
        // unchanged.
        switch (type) {
            case 1:
                tvTitle.setText(getString(R.string.course_title));
                break;
            case 2:
                tvTitle.setText(getString(R.string.listen_title));
                break;
        }

        // 加载课程列表
        CourseListFragment courseListFragment = CourseListFragment.newInstance(type, "");

        // replace, so a list restored with the screen gives way to this one
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, courseListFragment).commit();
    }

    @Override
    public void initData() {

    }

    public void onSearchClick() {

        Intent intent = new Intent(this, SearchActivity.class);

        switch (type) {
            case 1:
                intent.putExtra("title", getString(R.string.course_title));
                break;
            case 2:
                intent.putExtra("title", getString(R.string.listen_title));
                break;
        }

        intent.putExtra("type", 1);
        // The list's own course type (1 video, 2 audio) travels under its own key.
        intent.putExtra("courseType", type);
        startActivity(intent);
    }


}
