/*
 * Shows the plan tab: it sets the title, hides the back button and puts a plan list, built with an
 * empty keyword, into the child container. A tap on the search row, wired by the binding class,
 * opens the search screen with the plan title and type 4.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.mvp.ui.activity.SearchActivity;

import unnamed.ClassView;

public class PlanFragment extends MVPFragment<Object> implements ClassView {

    public TextView tvTitle;
    public ImageView ivBack;

    public String TAG = "PlanFragment";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_plan, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.plan_title));
        tvTitle.setTextSize(19);
        ivBack.setVisibility(View.GONE);

        // An empty keyword is passed to the list, which is a different value from passing no
        // keyword.
        PlanListFragment fragment = PlanListFragment.newInstance("");
        // This runs each time initData runs, and each run replaces the child in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Called by the search row's click listener, which is set up in the binding class.
     */
    public void onSearchClick() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("title", getString(R.string.plan_title));
        intent.putExtra("type", 4);
        startActivity(intent);
    }
}
