/*
 * Shows crew members in a four-column grid using the list passed in the "userList" intent extra;
 * nothing is fetched, so initData is empty. An empty view shows when the list has no items, and
 * item child clicks go to UserListItemClickListener, which gets this activity.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.mvp.ui.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassView;
import unnamed.UserListItemClickListener;

/**
 *  航海计划详情-船员列表
 */
public class PlanUserListActivity extends MVPActivity<Object> implements ClassView {

    public RecyclerView recyclerView;
    public TextView tvTitle;

    /**
     * Empty list used when the intent has no "userList" extra.
     */
    public List<UserBean> mUserList = new ArrayList<>();
    public UserAdapter mUserAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_plan_user_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().hasExtra("userList")) {
                // Unchecked cast: the extra must have been put as a Serializable list of UserBean.
                mUserList = (List<UserBean>) getIntent().getSerializableExtra("userList");
            }
        }

        tvTitle.setText("船员介绍");

        mUserAdapter = new UserAdapter(mUserList);
        // Declared as LinearLayoutManager but built as a four-column GridLayoutManager, so each
        // row holds four users.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mUserAdapter);
        mUserAdapter.setOnItemChildClickListener(new UserListItemClickListener(this));

        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        TextView tvContent = emptyView.findViewById(R.id.tv_content);
        tvContent.setText("未找到内容");
        // Set after the adapter exists, so the text shows whenever the crew list is empty.
        mUserAdapter.setEmptyView(emptyView);
    }
}
